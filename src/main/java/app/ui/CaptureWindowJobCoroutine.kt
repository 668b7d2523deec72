package app.ui

import android.graphics.Bitmap

/** Coroutine body of ShakeExtKt.captureSurfaces$2$windowJob$1. */
private suspend fun captureWindowJobCoroutine(c: HostActivity): Bitmap? = ShakeCaptureUtils.captureWindowBitmap(c)
