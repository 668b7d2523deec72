/*
 * Immutable shoot state holding the optional background and foreground photos, each wrapped in
 * ConsumeOnce; null means no photo is set yet.
 */
package app.ui

import android.graphics.Bitmap

data class ShootState(val backgroundBitmapReady: ConsumeOnce<Bitmap>? = null, val foregroundBitmapReady: ConsumeOnce<Bitmap>? = null) {
    override fun toString(): String =
        "RevealFakeDualCameraShootState(backgroundBitmapReady=$backgroundBitmapReady, foregroundBitmapReady=$foregroundBitmapReady)"
}
