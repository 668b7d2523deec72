/*
 * Turns an image path into a downloaded file path. It returns null for an empty path or any
 * download failure, but rethrows cancellation so the caller still stops.
 */
package app.ui

import java.util.concurrent.CancellationException

object BillboardImageFilepathTask {
    suspend fun run(imagePath: String): String? =
        if (imagePath.isNotEmpty()) {
            try {
                BillboardTemplateImageHelper.downloadImageFilepath(imagePath)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
}
