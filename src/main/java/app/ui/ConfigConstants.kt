package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

// Constants holder
object ConfigConstants {
    val intConstant = (ConfigHolder127.createdSource.value as Number).toInt()
    val altSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(161))
    val lastSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(162))
}
