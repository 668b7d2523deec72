/*
 * Loads one bitmap and returns null instead of throwing when loading raises any Exception.
 */
package app.ui

import android.graphics.Bitmap

private suspend fun fetchBitmap(
    multiIconLoader: MultiIconLoader,
    imageModel: ProtectedUriRequest
): Bitmap? {
    return try {
        multiIconLoader.loadBitmap(imageModel)
    } catch (e: Exception) {
        null
    }
}
