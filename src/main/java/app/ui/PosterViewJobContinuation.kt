/*
 * Lays out the poster view, loads its avatar bitmap and publishes the result through a shared
 * ValueBox, all within a named trace section.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View

class PosterViewJobContinuation(
    private val celebrationPosterView: CelebrationPosterView,
    private val poster: View,
    private val newBitmap: ValueBox<Bitmap?>
) {
    suspend operator fun invoke() {
        TraceSection.begin("CelebrationPosterComponent@e211.createPoster$1$viewJob$1")
        try {
            // Measures and lays out before the avatar load; an exception here is not caught, so
            // the box is left unchanged.
            celebrationPosterView.measureAndLayout(poster)
            // A Throwable from the avatar load is logged and replaced by null, so the box is
            // written whenever layout succeeds.
            val avatar: Bitmap? = try {
                celebrationPosterView.loadAvatarBitmap(poster)
            } catch (e: Throwable) {
                ToolsLog.error(
                    LogTag.TAG,
                    "bindAvatarToView, e = $e"
                )
                null
            }
            newBitmap.element = avatar
        } finally {
            TraceSection.end("CelebrationPosterComponent@e211.createPoster$1$viewJob$1")
        }
    }
}
