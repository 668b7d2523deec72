package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FavoriteExperiment {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(5367))

    @JvmStatic
    fun getExperimentValue(): Int = (value.value as Number).toInt()
}
