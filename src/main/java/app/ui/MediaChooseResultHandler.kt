/*
 * Handles a media-pick result: on RESULT_OK it reads the chosen list, summarizes it, and derives a
 * photo, video or mix label. It launches ReportMediaTypeTask on an IO-dispatcher scope without
 * waiting, then passes the same list to the media chooser. The chooser's completion callback
 * forwards the request code and data to a lazily built helper.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.concurrent.atomic.AtomicBoolean

class MediaChooseResultHandler(
    private val activity: Activity,
    maxFilterSize: Long,
    private val maxDuration: Long
) : ActivityResultCallbacks {

    /**
     * Created at construction, so the factory is used once per handler, with the activity and both
     * limits.
     */
    private val mediaChooser: MediaChooser =
        ServiceLocator.get().mediaChooserFactory()
            .create(activity, maxFilterSize, maxDuration, true)

    /**
     * The helper is only built when the chooser callback first reaches it.
     */
    private val mediaChooserHelper: Lazy<MediaChooserHelper> = LazyProvider.create { MediaChooserHelper() }

    /**
     * Intentionally a no-op; the callback passed in is ignored.
     */
    override fun setResultCallback(action: () -> Unit) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val mediaList = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data") ?: return
        val summary = MediaSelectionHelper.summarize(activity, mediaList, 0L, maxDuration)
        val imageCount = summary.first
        val videoCount = summary.second
        val totalDuration = summary.third
        // Every item that is not a video counts as a photo here.
        val photoCount = mediaList.size - videoCount

        // Example: three items with one video give photoCount 2 and "mix"; two videos alone give
        // "video"; an empty list gives "".
        val reportType = if (videoCount == 0) {
            if (photoCount >= 1) "photo" else ""
        } else if (videoCount >= 1) {
            when {
                photoCount == 0 -> "video"
                photoCount >= 1 -> "mix"
                else -> ""
            }
        } else {
            ""
        }

        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(AppDispatchers.io),
            null,
            null,
            ReportMediaTypeTask(
                mediaList, videoCount, data, reportType, totalDuration
            )
        )

        // Guards against the selection callback being handled more than once
        val isHandled = java.util.concurrent.atomic.AtomicBoolean(false)
        mediaChooser.handleSelectedMedia(
            mediaList,
            data,
            false
        ) {
            if (isHandled.compareAndSet(false, true)) {
                mediaChooserHelper.value.onMediaHandled(requestCode, data)
            }
        }
    }

    /**
     * Back presses are not handled here.
     */
    override fun onBackPressed() {
    }
}
