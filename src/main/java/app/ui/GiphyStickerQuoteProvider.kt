/*
 * Turns a reply whose reference type is 5 into a quoted animated-image preview. It rebuilds the
 * referenced message from the reference hint and asks the platform service for that message's
 * common resource. If the resource carries image data, it sizes the image and wraps it with the
 * reference meta. When no image model can be built, it falls back to a generic sticker media
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService

/**
 * 处理：Giphy 贴纸引用
 */
class GiphyStickerQuoteProvider : MessageRule {
    private val service: ILightInteractionPlatformService? by lazy {
        createService<ILightInteractionPlatformService>()
    }

    override fun buildQuote(message: ImMessage): ContentOutcome<QuotedItemUIState> {
        if (service == null) return EmptyContentResult
        if (message.referenceInfo?.ref_message_type?.toInt() != 5) return EmptyContentResult

        // This is null when the message has no reference hint, and that null value is still handed
        // to the service below.
        val commonMessage = run {
            val referenceHint = ReferenceMessageHelper.getReferenceHint(message)
                ?: return@run null
            ReferenceMessageHelper.buildReferenceMessage(referenceHint)
        }
        val resource = service?.getCommonResource(commonMessage)
        val giphyMessage = resource?.giphyMessage ?: return EmptyContentResult

        // A missing flip flag counts as no vertical flip.
        val isVerticalFlip = resource.needImageFlip ?: false
        val imageModel = UrlModelHelper.buildUrlModel(giphyMessage.staticUrl)
        // Missing width or height values are passed to the size calculation as 0.
        val calculateSize = ImageSizeCalculator.computeSize(
            giphyMessage.width ?: 0,
            giphyMessage.height ?: 0,
            null
        )

        return ContentResult(
            QuotedItemUIState(
                mediaType = null,
                content = imageModel?.let {
                    QuotedGif(
                        model = imageModel,
                        shouldMirrorImage = false,
                        imageWidth = calculateSize.second,
                        imageHeight = calculateSize.first,
                        shouldCenterCropImage = false,
                        isVerticallyFlipImage = isVerticalFlip
                    )
                } ?: QuotedMediaType.STICKER.toMediaUIState(),
                meta = ReferenceMeta(
                    messageId = message.refMsgId,
                    refMsgType = message.referenceInfo?.ref_message_type
                )
            )
        )
    }
}
