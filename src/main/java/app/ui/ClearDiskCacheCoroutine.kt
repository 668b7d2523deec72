package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3
import kotlinx.coroutines.delay

private suspend fun clearDiskCacheCoroutine() {
    TraceSection.begin("PostModeFeedBitmapCacheHelper@a465.clearDiskCacheBitmaps\$1")
    PhotoModeBitmapCache.getLogger().info(AFwS177S0000000_3.`get$arr$`(681))
    delay(3000)
    try {
        val alreadyCleared = PhotoModeBitmapCache.cleared
        if (!alreadyCleared) {
            PhotoModeBitmapCache.cleared = true
            for (bitmap in PhotoModeBitmapCache.activeBitmaps) {
                PhotoModeBitmapCache.recycleBitmap(bitmap)
            }
            PhotoModeBitmapCache.activeBitmaps.clear()
            if (PhotoModeBitmapCache.getCacheDirectory() != null) {
                val cacheDirectory = PhotoModeBitmapCache.getCacheDirectory()
                if (!(cacheDirectory != null && !cacheDirectory.exists())) {
                    val directory = PhotoModeBitmapCache.getCacheDirectory()
                    if (!(directory != null && !directory.isDirectory())) {
                        val fileArray =
                            PhotoModeBitmapCache.getCacheDirectory()?.listFiles()
                        if (fileArray != null && fileArray.isNotEmpty()) {
                            for (file in fileArray) {
                                if (file.isFile() && !PhotoModeBitmapCache.loadingKeys.contains(
                                        file.getName()
                                    )
                                ) {
                                    val logger = PhotoModeBitmapCache.getLogger()
                                    logger.log("delete timestamp :" + System.currentTimeMillis() + ", delete file: " + file.getName(), null)
                                    file.delete()
                                }
                            }
                        }
                    }
                }
            }
        }

    } catch (Throwable: Throwable) {

    }
    PhotoModeBitmapCache.loadedKeys.clear()
    TraceSection.end("PostModeFeedBitmapCacheHelper@a465.clearDiskCacheBitmaps\$1")
}
