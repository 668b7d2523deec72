package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object BanStateHolder {
    val stateLazy = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(510))

    @JvmStatic
    fun getState(): BanState {
        return stateLazy.value as BanState
    }
}
