package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExplorePreConnectConfig

import kotlin.jvm.internal.AFwS177S0000000_3

object ExplorePreConnectHolder {
    @JvmField
    val preConnectConfig = ExplorePreConnectConfig()
    @JvmField
    val preConnectConfigLazy = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(149))
}
