/*
 * Runs the background color mapping on a bitmap that is already available, inside a trace pair,
 * and returns the mapping's result.
 */
package app.ui

import android.graphics.Bitmap

suspend fun GradientBackgroundCoroutine(bitmap: Bitmap): Any? {
    TraceLogger.begin("AVProcessServiceImpl@2a5.calculateGradientBackground\$background$1")
    val mapper = BackgroundColorMapper()
    // This is the same mode rule as the canvas background tasks: 3 when the secondary setting is
    // enabled, else 1.
    val block = BitmapBgBlock(bitmap, if (SettingHolderU2.isSecondaryEnabled()) 3 else 1)
    val result = AsyncTask3.run(mapper, block)
    TraceLogger.end("AVProcessServiceImpl@2a5.calculateGradientBackground\$background$1")
    return result
}
