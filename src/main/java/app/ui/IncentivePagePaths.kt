package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IncentivePagePaths {
    @JvmField
    val pagePaths: List<String> = ListFactory.fromArray(
        arrayOf(
            "/pa_fe/pa_classicapp_inapp/pages/",
            "/pa_fe/pa_exampleapp_inapp/pages/",
            "/pa_fe/pa_pro_inapp/pages/",
            "/falcon/incentive_campaign/",
            "/falcon/incentive_campaign_coin_h5/",
            "/falcon/lite_incentive_campaign/",
            "/ug/incentive/pro/incentive_coin_lynx/",
            "/ug/incentive/lite/",
            "/ug/incentive/incentive_lynx/",
            "/exampleapp/ug/incentive/"))

    @JvmField
    val setting = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(6041))
}
