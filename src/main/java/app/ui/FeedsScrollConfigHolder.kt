package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedsScrollConfig
import kotlin.jvm.internal.AFwS204S0000000_25

object FeedsScrollConfigHolder {

    @JvmField
    val feedsScrollConfig = FriendsV3FeedsScrollConfig(0.76f, 0.0f)

    @JvmField
    val feedsScrollConfigLazy = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(649))
}
