package app.ui

import android.graphics.Bitmap

/**
 * Suspends until the bitmap sink delivers a bitmap, then ends the trace section and returns that
 * bitmap.
 */
suspend fun mvCoverBitmapExtractSuspend(bitmapSink: BitmapSink<Bitmap>): Bitmap {
    TraceLogger.begin("MvCoverStrategy@3a4d.extractWithGetImages$2\$1")
    return bitmapSink.await().also {
        TraceLogger.end("MvCoverStrategy@3a4d.extractWithGetImages$2\$1")
    }
}
