package app.ui

import com.ss.android.ugc.aweme.feed.ab.FeedLynxParamExpModel

object FeedLynxConstants {

    @JvmField
    val feedLynxParamExp = FeedLynxParamExpModel(emptyMap(), null)

    /**
     * createDeferred runs only on the first read of value.
     */
    @JvmField
    val lazyArray = lazy { LazyFactory.createDeferred(R.array.feed_lynx_drawable_colors) }
}
