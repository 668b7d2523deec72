/*
 * Loads an album element's image from url, falling back to defaultUrl, and updates the element. A
 * loaded bitmap resizes its layout; otherwise a fallback icon is drawn. Observers are notified
 * either way, inside a trace section.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.tiktok.lite.R

class ImageElementLoadJob(
    private val element: AlbumElementDisplayItem,
    private val url: String?,
    private val defaultUrl: String?,
    private val context: Context
) {
    suspend fun load() {
        MethodTrace.begin("ImageElementDisplayStrategy@55b0.<init>$1")
        // If both URLs are null, or a LoadError is thrown, bitmap stays null; for example, with
        // url null and defaultUrl set, defaultUrl is loaded.
        val bitmap: Bitmap? = try {
            (url ?: defaultUrl)
                ?.let { BitmapLoader3.loadBitmap(it, context) }
        } catch (e: LoadError) {
            null
        }
        element.bitmap = bitmap
        if (element.bitmap == null) {
            element.useIcon = true
            element.iconDrawable = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_image_alt_1_fill
                attrColor = IntWrapper.wrap(R.attr.a0t)
            }.build(context)
            element.updateIconBounds()
        } else {
            element.updateLayout(element.width, element.height)
        }
        element.invokeChanged()
        MethodTrace.end("ImageElementDisplayStrategy@55b0.<init>$1")
    }
}
