package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DominantColorCoroutine(bitmap: Bitmap?, callBack: Function1<Int, Unit>) {
    // A null bitmap builds no palette and never invokes the callback.
    bitmap?.let {
        // The palette is built on the caller's dispatcher; only the callback switches to Main.
        val palette = BitmapPaletteBuilder(it).build()
        // The callback is delivered on the main thread.
        withContext(Dispatchers.Main) {
            callBack(palette.dominantColor)
        }
    }
}
