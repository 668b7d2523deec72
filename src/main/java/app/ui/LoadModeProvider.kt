package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LoadModeProvider {
    val lazyLoadFlag = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(2773))

    fun getLoadMode(): RegisterMode2 {
        return if ((lazyLoadFlag.value as Boolean)) RegisterMode2.LAZY else RegisterMode2.IMMEDIATE
    }
}
