/*
 * Saves the video at a local path to the gallery, passing a parameter map built from the
 * fragment's video data. Afterwards, if the weakly held view still exists, it shows a success or
 * failure toast and clears the button's loading state.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoPlayerFragment
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class PlayerDownloadCoroutine(
    private val path: String,
    private val url: String,
    private val viewRef: WeakReference<View>,
    private val fragment: TakoVideoPlayerFragment,
    private val button: TuxButton
) {
    /**
     * The save result is shown only when the view has not been collected by the time the save
     * returns; otherwise nothing is shown.
     */
    suspend fun invokeSuspend() {
        val context =
            OfflineChecker.appContext.applicationContext
        val params =
            mutableMapOf<String, String?>()
        // Copied first so that the four fixed keys below overwrite any same-named entries from the
        // video data.
        fragment.videoData?.params?.let {
            params.putAll(it)
        }
        params["media_type"] = "video"
        params["url"] = url
        params["message_id"] = fragment.videoData?.msgId
        params["source"] = "post_panel"
        val r = GallerySaveKt.saveVideoToGallery(context, path, url, params)
        val view = viewRef.get()
        if (view != null) {
            // The failure text depends on the ImagePostingOptimize flag, but the success text does
            // not.
            val tip = if (r)
                R.string.tn_
            else if (ImagePostingOptimize.isEnabled())
                R.string.aks
            else
                R.string.tna
            val icon = if (r)
                R.raw.icon_tick_circle_fill
            else
                R.raw.icon_exclamation_mark_circle_fill
            BotToast.showViewResToast(view, tip, icon, R.attr.a0r)
            (view as TuxButton).isLoading = false
            if (ImagePostingOptimize.isEnabled()) {
                button.setOnVariantChangedListener {
                }
            }
        }
    }
}
