/*
 * Holds one item queued for cover image preloading, with a mutable cache state that preload
 * callbacks update.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme

data class ImagePreloadData(
    val aid: String?,
    val cover: ImageUrlModel?,
    val aweme: Aweme?,
    var state: ImageCacheState,
    val isFirstRefresh: Boolean,
) {
    /**
     * Every item built through this constructor starts in IDLE.
     */
    constructor(aid: String?, cover: ImageUrlModel?, aweme: Aweme?, isFirstRefresh: Boolean) :
        this(aid, cover, aweme, ImageCacheState.IDLE, isFirstRefresh)
}
