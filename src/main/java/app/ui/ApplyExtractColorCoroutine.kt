/*
 * Wraps one side-color extraction in begin and end trace markers: the image URL and full bitmap of
 * each holder, plus the two passed bitmaps, the fraction and the strategy, go to the extractor
 * held by the component. The extractor's result is returned unchanged.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoDynamicBgColorComponent

/**
 * Extracts the side colors of the current and the next photo for PhotoDynamicBgColorComponent.
 */
suspend fun ApplyExtractColorCoroutine(component: PhotoDynamicBgColorComponent, holder: PhotoImageHolder?, slave: Bitmap?, master: PhotoImageHolder?, masterBitmap: Bitmap?, fraction: Float, strategy: ColorStrategy): GradientColors {
    TraceLogger.begin("PhotoDynamicBgColorComponent@2fea.updateExtractColor\$1\$1")
    // A null holder passes null for both its URL and its full bitmap. The component's lazy value
    // must be a GradientColorExtractor, or the cast throws.
    val colors = (component.photoCellLayoutDI.value as GradientColorExtractor).extractSideColor(holder?.getImageUrl(), slave, holder?.getFullBitmap(), master?.getImageUrl(), masterBitmap, master?.getFullBitmap(), fraction, strategy)
    TraceLogger.end("PhotoDynamicBgColorComponent@2fea.updateExtractColor\$1\$1")
    return colors
}
