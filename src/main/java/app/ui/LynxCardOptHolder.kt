package app.ui

import com.ss.android.ugc.aweme.feed.lynxcard.FeedLynxCardOptConfig
import kotlin.jvm.internal.AFwS211S0000000_30

object LynxCardOptHolder {
    val config =
        FeedLynxCardOptConfig(null, false)
    val deferredValue: DeferredValue2<FeedLynxCardOptConfig> = LazyFactory2.create(AFwS211S0000000_30.`get$arr$`(536))
}
