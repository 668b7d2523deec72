package app.ui

import com.ss.android.ugc.aweme.feed.model.FeedItemList
import kotlin.jvm.internal.AFwS184S0000000_10

object ColdCacheConfig {
    val aid = NamedTask("ColdCacheOfflineMode")

    @Volatile
    var cachedFeed: FeedItemList? = null

    val offlineLazy = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(10))
}
