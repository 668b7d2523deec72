package app.ui

import com.ss.android.ugc.aweme.im.service.service.IMatchedFriendsAnalytics
import kotlin.jvm.internal.AFwS184S0000000_10

object MatchedFriendsAnalyticsHolder {
    val analytics: DeferredValue<IMatchedFriendsAnalytics> =
        LazyFactory15.createLazy(AFwS184S0000000_10.`get$arr$`(264))
}
