/*
 * Runs when a POI header cover finishes loading. With no bitmap it shows the given drawable on the
 * cover image. Otherwise it takes a dominant colour from the bitmap with fixed extractor settings
 * and passes that colour, the bitmap and the context to PoiBackgroundColorWorker on the IO
 * dispatcher.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bytedance.fly_main_color.FlyMainColor
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.assem.PoiHeaderTopVideosAssem

suspend fun PoiBackgroundColorCoroutine(bitmap: Bitmap?, assem: PoiHeaderTopVideosAssem, drawable: Drawable?, context: Context) {
    TraceLogger.begin("PoiHeaderTopVideosAssem@28c.loadBg$1$2\$onCompleted$1")
    // The early return still closes the trace section opened above.
    if (bitmap == null) {
        val wrapperImageView = assem.coverImage
        wrapperImageView?.setImageDrawable(drawable)
        TraceLogger.end("PoiHeaderTopVideosAssem@28c.loadBg$1$2\$onCompleted$1")
        return
    }
    val colorExtractor = FlyMainColor.instance.create(BitmapSource3(bitmap, null))
    colorExtractor.setChromaWeight(30.0f)
    colorExtractor.setBlendParams(0.03f, 0.4f, 0.0f, 0.3f, 0.0f)
    colorExtractor.setLightnessBias(0.0f)
    // The extracted colour goes to the worker along with the bitmap.
    val i = colorExtractor.getDominantColor()
    CoroutineDispatchers.mainDispatcher
    CoroutineLauncher6.runWithContext(
        IoDispatcher.instance,
        PoiBackgroundColorWorker(i, assem, bitmap, context, null)
    )
    TraceLogger.end("PoiHeaderTopVideosAssem@28c.loadBg$1$2\$onCompleted$1")
}
