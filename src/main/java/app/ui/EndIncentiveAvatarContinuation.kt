/*
 * Loads a bitmap through the fragment at the given half width and height, then stores it in the
 * shared AtomicReference and invalidates the view on the main thread.
 */
package app.ui

import X.AvatarAnimationView
import android.graphics.Bitmap
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EndIncentiveAvatarContinuation(
    private val fragment: EndIncentiveSettlementFragmentV2,
    private val avatarAnimView: AvatarAnimationView,
    private val avatarUrl: String?,
    private val halfWidthPx: Int,
    private val halfHeightPx: Int,
    private val finalScale: Float,
    private val bitmapRef: AtomicReference<Bitmap>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs on the caller's dispatcher, so only the hand-off and the invalidate run on
        // the main thread.
        val avatarBitmap: Bitmap = fragment.loadBadgeBitmap(
            avatarAnimView.context,
            avatarUrl,
            halfWidthPx,
            halfHeightPx
        )
        // Hand the loaded bitmap over on the main thread.
        withContext(Dispatchers.Main) {
            // The reference is set before invalidate, so the redraw that follows can see the new
            // bitmap.
            bitmapRef.set(avatarBitmap)
            avatarAnimView.invalidate()
        }
    }
}
