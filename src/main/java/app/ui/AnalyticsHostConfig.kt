package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object AnalyticsHostConfig {

    val analyticsHosts = arrayOf("analytics.us.service.example")

    val lazyHosts = LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(374))
}
