/*
 * Loads a source bitmap and a mask bitmap from two URLs at the same time on the IO dispatcher. It
 * cuts the source with the mask through the fragment's composeCutout and sets the result as the
 * view's placeholder image. Exceptions are logged rather than thrown. Trace sections mark the
 * outer call, the background block and each load.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.socialavatar.view.socialavatar.SAEffectPopupFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PlaceholderBitmapSetter(
    private val view: SmartImageView,
    private val fragment: SAEffectPopupFragment,
    private val sourceUrl: String,
    private val maskUrl: String
) {
    suspend operator fun invoke() {
        TraceLogger.begin("SAEffectPopupFragment@c7eb.onCreateView\$1\$1\$1")
        try {
            val placeholder = withContext(CoroutineDispatchers.ioContext) {
                TraceLogger.begin("SAEffectPopupFragment@c7eb.onCreateView\$1\$1\$1\$finalBitmap\$1")
                // Both async loads start before either is awaited, so the two downloads overlap,
                // and the block finishes only when both are done.
                val sourceDeferred = async {
                    TraceLogger.begin("SAEffectPopupFragment@c7eb.onCreateView\$1\$1\$1\$finalBitmap\$1\$sourceBitmapTask\$1")
                    val source = fragment.loadBitmap(sourceUrl)
                    TraceLogger.end("SAEffectPopupFragment@c7eb.onCreateView\$1\$1\$1\$finalBitmap\$1\$sourceBitmapTask\$1")
                    source
                }
                val maskDeferred = async {
                    TraceLogger.begin("SAEffectPopupFragment@c7eb.onCreateView\$1\$1\$1\$finalBitmap\$1\$maskBitmapTask\$1")
                    val mask = fragment.loadBitmap(maskUrl)
                    TraceLogger.end("SAEffectPopupFragment@c7eb.onCreateView\$1\$1\$1\$finalBitmap\$1\$maskBitmapTask\$1")
                    mask
                }
                // The source is awaited before the mask. If either load fails, await rethrows, the
                // scope cancels the other load, and the catch below logs the exception.
                val result = fragment.composeCutout(sourceDeferred.await(), maskDeferred.await())
                TraceLogger.end("SAEffectPopupFragment@c7eb.onCreateView\$1\$1\$1\$finalBitmap\$1")
                result
            }
            // This runs in the caller's context after the IO work, and only when both loads and
            // the composition succeed.
            view.setPlaceholderImage(BitmapDrawable(view.resources, placeholder))
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }
        // This trace end sits after the catch, so the outer section closes whether the work
        // succeeded or its exception was logged.
        TraceLogger.end("SAEffectPopupFragment@c7eb.onCreateView\$1\$1\$1")
    }
}
