/*
 * Reports the outcome of a bitmap load for one ad creative. Success and failure each log a
 * BITMAP_LOAD event under the creative id, which is empty when the id is null, and tag it with the
 * channel entry's key. Cancel and progress do nothing.
 */
package app.ui

import android.graphics.Bitmap

/**
 * 图片加载 callback
 */
class AdLoadingImageCallback(
    val channelEntry: Map.Entry<String, String>,
    val adData: AdHybridDataModel
) : BitmapLoadCallback {
    override fun onSuccess(bitmap: Bitmap?) {
        ReadyLogicHolder().logAd(
            ImageLoadLogTypes.BITMAP_LOAD,
            adData.creativeId.orEmpty(),
            adData.logExtra,
            null
        ) {
            putSafely<Any>("splash_creative_type", channelEntry.key)
        }
    }

    override fun onCanceled() {
    }

    override fun onFailed(throwable: Throwable?) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onFailed ").append(channelEntry.value).append(' ').append(throwable?.message))
        ReadyLogicHolder().logAd(
            ImageLoadLogTypes.BITMAP_LOAD,
            adData.creativeId.orEmpty(),
            adData.logExtra,
            null
        ) {
            putSafely<Any>("splash_creative_type", channelEntry.key)
            // On failure the error message is added as well; it is null when there is no throwable
            // or the throwable has no message.
            putSafely<Any>("error_msg", throwable?.message)
        }
    }

    override fun onProgress(progress: Float) {
    }
}
