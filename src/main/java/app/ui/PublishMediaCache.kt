/*
 * Keeps publish-page media in shared mutable fields; preload skips when the gate is off, a load is
 * running, or the same path is already cached.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

/**
 * Holds media data for the publish page; [preload] starts loading it in the background.
 */
object PublishMediaCache {
    var stickerBitmap: Bitmap? = null
    var cachedAwemes: List<out Aweme>? = null
    var cachedMedia: MediaModel? = null

    @Volatile
    var loading = false
    var cachedKey: String? = null

    fun preload(path: String) {
        if (!FeatureGate17.isPreloadEnabled()) return
        if (loading) return
        if (cachedKey == path && cachedAwemes != null) return
        if (cachedAwemes != null) { cachedAwemes = null }

        // Set before launching so a second call arriving meanwhile returns at the loading check.
        loading = true
        CoroutineScopeFactory
            .create(Dispatchers2.io + ScopeJob())
            .launch { PreviewCoverPreloadAction(path).run() }
    }
}
