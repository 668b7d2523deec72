/*
 * Reads the image info and the rotation degree for a media path concurrently, then caches its mime
 * type and its size with rotation.
 */
package app.ui

import X._0RIO
import android.content.ContentResolver
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 更新多媒体缓存
 */
internal suspend fun updateImageInformationCache(resolver: ContentResolver, mediaPath: String) {
    coroutineScope {
        // Both lookups start before either is awaited, so they overlap; a failure in either
        // cancels the scope and is rethrown.
        val imageInfo = async(_0RIO.LIZJ) { ImageInfoCoroutine(resolver, mediaPath) }
        val mediaRotation = async(_0RIO.LIZJ) { RotateDegreeCoroutine(mediaPath) }
        val imgInfo = imageInfo.await()
        //缓存媒体类型
        ServiceLocator.get().mediaCacheService.updateMediaTypeCache(mediaPath, imgInfo.mimeType)
        //缓存图片宽高及旋转角度
        ServiceLocator.get().mediaCacheService.cacheImageSize(mediaPath, imgInfo.width, imgInfo.height, mediaRotation.await())
    }
}
