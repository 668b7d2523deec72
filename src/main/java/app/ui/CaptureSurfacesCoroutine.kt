/*
 * Saves the bitmap from ShakeCaptureUtils.captureWindowBitmap for the host activity; a null result
 * is only logged.
 */
package app.ui

import android.util.Log

/** Coroutine body of ShakeExtKt.captureSurfaces$1. */
private suspend fun captureSurfacesCoroutine(c: HostActivity) {
    val windowBitmap = ShakeCaptureUtils.captureWindowBitmap(c)
    if (windowBitmap != null) {
        ShakeCaptureUtils.saveBitmap(windowBitmap)
    } else {
        Log.d("shake_capture", "copy window failed")
    }

}
