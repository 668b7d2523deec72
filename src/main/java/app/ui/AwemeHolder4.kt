/*
 * Pairs a nullable Aweme with a photo-mode flag and a private PreloadKeyStrategies value that is
 * created lazily on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeHolder {

    var photoMode: Boolean = false

    var aweme: Aweme? = null

    private val deferredValue: DeferredValue<PreloadKeyStrategies> = LazyFactory.lazyOf { PreloadKeyStrategies() }
}
