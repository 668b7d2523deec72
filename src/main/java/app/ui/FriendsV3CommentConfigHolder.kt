package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3CommentConfig
import kotlin.jvm.internal.AFwS202S0000000_24

object FriendsV3CommentConfigHolder {
    val config = FriendsV3CommentConfig(5, 10, 600000L)

    private val configLazy = LazyFactory2.createLazy(AFwS202S0000000_24.`get$arr$`(512))

    fun getShowCount(): Int {
        if (CommentCacheExperiment.isActive()) {
            return (configLazy.value as FriendsV3CommentConfig).defaultShowCount + (configLazy.value as FriendsV3CommentConfig).viewMoreShowCount
        }
        return 5 + (configLazy.value as FriendsV3CommentConfig).defaultShowCount + (configLazy.value as FriendsV3CommentConfig).viewMoreShowCount
    }
}
