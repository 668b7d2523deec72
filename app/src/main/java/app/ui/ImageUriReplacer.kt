package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed

class ImageUriReplacer internal constructor(val index: Int, val uri: String, val newUri: String, val imageList: List<BaseImage>) : (TakoMixFeed) -> Unit {
    override fun invoke(source: TakoMixFeed) {
        source.images = source.images.map {
            // Both must match, so an image with the same uri but another uuid stays unchanged.
            if (it.uri == uri && it.imageUuid == ListProtector.get(imageList, index).imageUuid) {
                // Same image with the new uri as id and uri, 100 in the seventh and the state 3 in the twelfth copy argument
                it.copy(
                    newUri, it.innerUrlList, it.urlList, it.width, it.height, newUri, 100L,
                    it.localCachePath, it.compressedFilePath, it.compressedFileSize, it.imageSource, 3,
                    it.originalFileSize, it.imageUuid, it.stdSize
                )
            } else {
                it
            }
        }
    }
}
