/*
 * Loads a mask bitmap from a URL on the IO dispatcher, cuts the given bitmap with it through the
 * fragment's composeCutout, and shows the result as the view's image. Exceptions are logged, not
 * thrown, and trace sections mark the whole call, the background block and the mask load.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.socialavatar.view.socialavatar.SAEffectPopupFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HeaderBitmapSetter(
    private val view: SmartImageView,
    private val fragment: SAEffectPopupFragment,
    private val bitmap: Bitmap,
    private val url: String
) {
    suspend operator fun invoke() {
        TraceLogger.begin("SAEffectPopupFragment@c7eb.refreshHeaderView\$1\$1\$1")
        try {
            val cutout = withContext(CoroutineDispatchers.ioContext) {
                TraceLogger.begin("SAEffectPopupFragment@c7eb.refreshHeaderView\$1\$1\$1\$finalBitmap\$1")
                // The async runs inside the withContext scope, so awaiting it returns the loaded
                // mask or rethrows its failure into the outer try.
                val maskDeferred = async {
                    TraceLogger.begin("SAEffectPopupFragment@c7eb.refreshHeaderView\$1\$1\$1\$finalBitmap\$1\$maskBitmapTask\$1")
                    val mask = fragment.loadBitmap(url)
                    TraceLogger.end("SAEffectPopupFragment@c7eb.refreshHeaderView\$1\$1\$1\$finalBitmap\$1\$maskBitmapTask\$1")
                    mask
                }
                val result = fragment.composeCutout(bitmap, maskDeferred.await())
                TraceLogger.end("SAEffectPopupFragment@c7eb.refreshHeaderView\$1\$1\$1\$finalBitmap\$1")
                result
            }
            // This runs in the caller's context once withContext returns, not on the IO
            // dispatcher, and only if the load and the composition both succeed.
            view.setImageDrawable(BitmapDrawable(view.resources, cutout))
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }
        // The outer trace end comes after the catch, so it runs both on success and after a logged
        // exception.
        TraceLogger.end("SAEffectPopupFragment@c7eb.refreshHeaderView\$1\$1\$1")
    }
}
