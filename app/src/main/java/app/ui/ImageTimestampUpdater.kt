/*
 * Acts as a function on a feed that reassigns its images to a mapped list. Each image whose uri
 * and imageUuid match the given uri and the imageList entry at index is replaced by an updated
 * copy.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed

class ImageTimestampUpdater internal constructor(val index: Int, val timestamp: Long, val uri: String, val imageList: List<BaseImage>) : (TakoMixFeed) -> Unit {
    override fun invoke(source: TakoMixFeed) {
        source.images = source.images.map {
            // An image with the same uri but another uuid is kept unchanged.
            if (it.uri == uri && it.imageUuid == ListProtector.get(imageList, index).imageUuid) {
                // Same image with the timestamp in the seventh and the state 2 in the twelfth copy argument
                it.copy(
                    it.imageId, it.innerUrlList, it.urlList, it.width, it.height, it.uri, timestamp,
                    it.localCachePath, it.compressedFilePath, it.compressedFileSize, it.imageSource, 2,
                    it.originalFileSize, it.imageUuid, it.stdSize
                )
            } else {
                it
            }
        }
    }
}
