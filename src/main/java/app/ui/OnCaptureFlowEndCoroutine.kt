/*
 * Snapshots the current view as an ARGB_8888 bitmap, stores it as the capture result and clears
 * the capturing flag, then writes fresh reveal story infos and asks the thumbnail loader for a
 * cover. The foreground and background bitmaps are read from the component's state once, at the
 * start.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View

import com.ss.android.ugc.aweme.edit.RevealStoryCreationModel
import com.ss.android.ugc.aweme.edit.RevealStoryImageInfo

import kotlinx.coroutines.CoroutineScope

// Body of the coroutine launched by RevealCameraComponent.onCaptureFlowEnd():
// snapshots the view, resets the reveal story infos and generates the cover
// before the shoot bar and bottom tab are released again.
internal class OnCaptureFlowEndCoroutine(
    private val view: View,
    private val component: RevealCameraComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This whole-view snapshot, not either state bitmap, becomes the capture result and the
        // source of the cover.
        val bitmap = ViewBitmapUtils.createBitmap(view, Bitmap.Config.ARGB_8888)
        // A null ConsumeOnce holder leaves the local null, which later selects the branch with no
        // draw callbacks.
        val foregroundBitmap = component.currentState().foregroundBitmapReady?.value
        val backgroundBitmap = component.currentState().backgroundBitmapReady?.value
        component.setCaptureResult(bitmap)
        component.isCapturing = false
        component.shortVideoContext.creativeModel.storyModel.setRevealStoryInfos(
            RevealStoryCreationModel(
                RevealStoryImageInfo(2, 0),
                RevealStoryImageInfo(2, 0),
                RevealStoryImageInfo(2, 0),
                RevealStoryImageInfo(2, 0),
                null,
                null,
                null
            )
        )
        val thumbnailLoader = component.getThumbnailLoader()
        // Callbacks are built only when both photos exist; with either one missing the cover gets
        // an empty map, so onCoverBitmapDrawn is never called for a lone bitmap.
        if (foregroundBitmap != null && backgroundBitmap != null) {
            // The map is keyed by bitmap, and mapOf keeps only the last pair for equal keys, so
            // one shared bitmap would yield one callback.
            val drawCallbacks = mapOf(
                foregroundBitmap to { component.onCoverBitmapDrawn(foregroundBitmap) },
                backgroundBitmap to { component.onCoverBitmapDrawn(backgroundBitmap) }
            )
            thumbnailLoader.generateCover(scope, bitmap, thumbnailLoader.coverConfig(), false, null, {}, drawCallbacks)
        } else {
            thumbnailLoader.generateCover(scope, bitmap, thumbnailLoader.coverConfig(), false, null, {}, emptyMap())
        }
        // The shoot bar and bottom tab are released only after generateCover has returned.
        component.getShootBarApi().dispatch(ShootFinishIntent(true, false, 14))
        component.getBottomTabApi().setTabEnabled(true)
    }
}
