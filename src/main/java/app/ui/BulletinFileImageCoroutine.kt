/*
 * Loads a bitmap from the file on the IO dispatcher, using the given width, height and mirror
 * flag, and shows it in the view; trace markers wrap the whole call.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bulletinFileImageCoroutine(
    filePath: String,
    width: Int,
    height: Int,
    mirror: Boolean,
    view: ImageView
) {
    TraceLogger.begin("BulletinViewExtsKt@7a10.loadFileImage$1")
    val bmp = withContext(Dispatchers.IO) {
        LoadFileImageCoroutine(filePath, width, height, mirror) as Bitmap?
    }
    // A null result leaves whatever image the view already shows.
    bmp?.let { view.setImageBitmap(it) }
    TraceLogger.end("BulletinViewExtsKt@7a10.loadFileImage$1")
}
