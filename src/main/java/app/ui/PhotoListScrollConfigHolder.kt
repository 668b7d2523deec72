package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3PhotoListScrollConfig
import kotlin.jvm.internal.AFwS204S0000000_25

object PhotoListScrollConfigHolder {

    @JvmField
    val photoListScrollConfig = FriendsV3PhotoListScrollConfig(-1.0f, 2.0f)

    @JvmField
    val photoListScrollConfigLazy = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(647))
}
