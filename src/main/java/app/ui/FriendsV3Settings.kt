package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3PerformanceOptConfig
import kotlin.jvm.internal.AFwS176S0000000_2

object FriendsV3Settings {
    @JvmField
    val perfOptConfig: FriendsV3PerformanceOptConfig = FriendsV3PerformanceOptConfig(false, false)

    @JvmField
    val lazyFlag = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(1239))
}
