/*
 * Receives the upload callbacks for a list of images and turns each into a change queued on the
 * pull parameters' mixFeedHolder. Timestamp updates and upload successes patch the image at the
 * given index and push the feed through the handler. Once every feed image counts as uploaded, the
 * sink is closed, the UI refreshed, sending cleared and the success callback run. An error marks
 * the image as failed, reports the code, closes the sink and finishes the upload.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import unnamed.MessageActionImpl

class ImageMessageSender(
    val pullParams: MessageActionImpl,
    val messageOperatorHandler: MessageOperatorHandler,
    val images: List<BaseImage>,
    val sink: ConversationSink2
) : UploadCallback6 {

    fun sendAndNotify() {
        messageOperatorHandler.finishUpload(pullParams)
    }

    override fun onTimestampUpdate(index: Int, imageId: Long, uri: String) {
        pullParams.mixFeedHolder.enqueue(ImageTimestampUpdater(index, imageId, uri, images))
        // Each timestamp update is pushed at once, not held until all uploads finish.
        messageOperatorHandler.sendImages(pullParams.mixFeedHolder, pullParams)
    }

    override fun onUploadSuccess(index: Int, uri: String, width: String) {
        pullParams.mixFeedHolder.enqueue(ImageUriReplacer(index, width, uri, images))
        val feed = pullParams.mixFeedHolder.currentFeed()
        val feedImages = feed?.images ?: emptyList()
        // Example: with three feed images of which two pass isUploaded, this is false and the
        // method returns to wait for the last success. A null feed gives an empty list, for which
        // all is true.
        val allUploadSuccess = feedImages.all { ImageUploadChecker.isUploaded(it) }
        if (allUploadSuccess.not()) {
            return
        }
        sink.close()
        pullParams.mixFeedHolder.enqueue({ mut ->
        })
        // sendImages runs before updateUi and clearSending. The success callback gets feedImages
        // as read before these steps.
        messageOperatorHandler.sendImages(pullParams.mixFeedHolder, pullParams)
        messageOperatorHandler.updateUi(pullParams.mixFeedHolder, force = false, refreshImageState = true)

        messageOperatorHandler.clearSending(pullParams)

        // 上传成功回调
        pullParams.imageUploadSuccessCallback?.invoke(feedImages)
    }

    override fun onUploadError(index: Int, error: Long, uri: String) {
        pullParams.mixFeedHolder.enqueue({ mut ->
            images.getOrNull(index)?.apply {
                mut.upsertTakoUi<chat_client_CreateConversationContent.Builder> {
                    mut.image = mut.image.copy { imageName = "stream_error" }
                    mut.supportList = mut.supportList.copy { performTag = tag + ImageConsts.TAG_TYPE_FAIL }
                }
            }
        })

        // 上传失败回调
        pullParams.imageUploadErrorCallback?.invoke(error)

        sink.close()
        messageOperatorHandler.finishUpload(pullParams)
    }

    override fun onFinish() {
        messageOperatorHandler.finishUpload(pullParams)
    }
}
