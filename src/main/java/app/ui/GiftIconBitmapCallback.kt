/*
 * Receives a loaded bitmap for one of a tray view's image views and sets a copy of it on that
 * view. For local trays it also records load timing for the avatar or the gift icon, then redraws
 * the tray.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.ImageView

class GiftIconBitmapCallback(
    val imageView: ImageView?,
    val trayView: BaseGiftTrayView
) : BitmapReadyCallback {
    override fun onBitmapReady(bitmap: Bitmap?) {
        bitmap?.let { bmp ->
            val createdBitmap = if (imageView == trayView.giftIconIv) {
                try {
                    Bitmap.createBitmap(bmp)
                } catch (e: OutOfMemoryError) {
                    return
                }
            } else {
                BitmapCopier.copy(bmp)
            }
            // A null copy or a recycled copy skips everything below, including invalidate, so the
            // view keeps its previous image.
            createdBitmap?.let { newBmp ->
                if (!newBmp.isRecycled) {
                    imageView?.setImageBitmap(newBmp)
                    // Timing is recorded only for LOCAL trays, and only when the view is the
                    // avatar or the gift icon. Both branches write load state 0 along with the
                    // current time.
                    if (trayView.trayType == TrayType.LOCAL) {
                        if (imageView === trayView.avatarViewNew) {
                            BadgeDefaultsHolder.instance.records.findRecord(trayView.index)?.let { badge ->
                                badge.firstFrameTime = TimeUtils5.now() - badge.startTime
                                badge.frameCount = 1
                            }
                            trayView.giftMsg?.avatarLoadTime = System.currentTimeMillis()
                            trayView.giftMsg?.avatarLoadState = 0
                        } else if (imageView === trayView.giftIconIv) {
                            BadgeDefaultsHolder.instance.updateIconState(
                                trayView.index, false
                            )
                            trayView.giftMsg?.iconLoadTime = System.currentTimeMillis()
                            trayView.giftMsg?.iconLoadState = 0
                        }
                    }
                    trayView.invalidate()
                }
            }
        }
    }
}
