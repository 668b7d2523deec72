package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureFlags22 {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1036))

    @JvmField
    val active = getRoute() == 1 || getRoute() == 2

    @JvmField
    val stageOnly: Boolean = getRoute() == 1

    init {
        getRoute()
    }

    @JvmStatic
    fun getRoute(): Int = (value.value as Number).toInt()
}
