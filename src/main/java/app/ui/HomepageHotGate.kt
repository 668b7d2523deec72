package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object HomepageHotGate {
    @JvmField
    val mNewFeedRequest = lazy(AFwS178S0000000_4.`get$arr$`(5770))

    @JvmStatic
    fun isActive(): Boolean =
        (mNewFeedRequest.value as Number).toInt() != 0

    @JvmStatic
    fun isModeTwo(): Boolean =
        (mNewFeedRequest.value as Number).toInt() == 2

    @JvmStatic
    fun isHomepageHot(entityName: String?): Boolean =
        (mNewFeedRequest.value as Number).toInt() == 1 && "homepage_hot".equals(entityName, ignoreCase = true)
}
