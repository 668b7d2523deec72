/*
 * Builds the QuotedMessageInfo that describes a message when another message quotes it, or returns
 * null when none can be made. The single entry point first asks TemplateParser whether to skip the
 * message, then branches on msgType. Each branch reads the message's JSON content or card
 * template, pulls extra data from pluggable services, the camera bridge or MessageHelper, sizes
 * any media through ImageSizeCalculator, and packs the result into the matching QuotedMessageInfo
 * subtype. A branch returns null from the whole call as soon as a template, content or service it
 * requires is missing. The object holds no state, so every call reads the message afresh.
 */
package app.ui

import com.ss.android.ugc.aweme.IMVoiceMessageUtil
import com.ss.android.ugc.aweme.ext.IInteractiveTaskIndexTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BusinessNativeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.MarkdownMessageTemplate
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.QuickLiveVideoTemplate
import com.ss.android.ugc.aweme.im.message.template.card.ShareCommentCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.ShareRepostCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VideoCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.CommentFallbackStatusComponent
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.aweme.im.service.risky.IDMRiskyKeywordsService

object QuotedMessageInfoBuilder {

    @JvmStatic
    fun createQuotedInfo(msg: ImMessage): QuotedMessageInfo? {
        // The skip check runs before the type switch, so a message that TemplateParser rejects
        // yields null whatever its msgType.
        if (TemplateParser.shouldSkip(msg)) return null
        return when (msg.msgType) {
            7 -> {
                var hit = false
                // The risky-keyword lookup happens only while RiskyKeywordsFlag is enabled. With
                // the flag off, or with no IDMRiskyKeywordsService registered, hit stays false,
                // and the == true comparison turns a null service result into false.
                if (RiskyKeywordsFlag.isEnabled) {
                    hit = pluggableSpiForReal(IDMRiskyKeywordsService::class.java)?.let {
                        it.checkRisky(msg, false)
                    } == true
                }
                QuotedMessageInfo.QuotedTextInfo(hit)
            }
            40 -> {
                // If the comment content can't be obtained, the whole call returns null instead of
                // a partly filled info.
                val commentMsg = msg.getOrParseJsonContent<CommentContent>() ?: return null
                // isVisible is true only when commentStatus equals the ALL_VISIBLE value. A
                // missing author name or comment becomes an empty string.
                QuotedMessageInfo.QuotedCommentTemplateInfo(
                    isVisible = commentMsg.commentStatus == CommentVisibility.ALL_VISIBLE.value,
                    authorName = commentMsg.authorName ?: "",
                    comment = commentMsg.comment ?: ""
                )
            }
            1805 -> {
                val stickerMsg = msg.getTemplate<StickerTemplate>() ?: return null
                // The light-interaction service is optional at two levels: the service and its
                // lightService may each be null. Either case leaves resource null and sends
                // control to the template-only branch below.
                val maybeHolder = pluggableSpiForReal(ILightInteractionPlatformService::class.java)
                val resource = if (maybeHolder != null) {
                    maybeHolder.lightService?.let { it.getStickerResource(msg) }
                } else {
                    null
                }
                // With a resource, the sticker-set message supplies the size, URL and ids. The
                // template still supplies the query extras and the scene, variant and component
                // fields.
                if (resource != null) {
                    val stickerMessage = resource.stickerSetMsg
                    // The size spec and the computed size both use the sticker-set width and
                    // height, each defaulting to 0 when missing.
                    val sizeSpec = CustomSizeSpec(
                        stickerMessage?.width ?: 0,
                        stickerMessage?.height ?: 0,
                    )
                    // When stickerSetMsg is null, computeSize is still called with 0 by 0, so
                    // actualWidth and actualHeight get values on both paths.
                    val (actualWidth, actualHeight) = stickerMessage?.let {
                        ImageSizeCalculator.computeSize(
                            it.width ?: 0,
                            it.height ?: 0,
                            sizeSpec
                        )
                    } ?: ImageSizeCalculator.computeSize(0, 0, sizeSpec)
                    val typingRecoId =
                        stickerMsg.baseRequestComponent.queryData.extras["a:typing_reco_id"]
                    // The ?.let skips parsing when the extra is absent, leaving originalStickerId
                    // null. Otherwise the value goes through NumberParsingJvm.parseLongOrNull.
                    val originalStickerId =
                        stickerMsg.baseRequestComponent.queryData.extras["a:original_sticker_id"]?.let {
                            NumberParsingJvm.parseLongOrNull(it)
                        }
                    // urlList holds at most one entry, the stickerUrl, and is empty when the
                    // sticker-set message or its URL is null. isImageFlip defaults to false when
                    // the resource leaves needImageFlip null.
                    QuotedMessageInfo.QuotedStickerSetTemplateInfo(
                        urlList = ListFactory.build(
                            ListFactory.createListBuilder<String>().apply {
                                stickerMessage?.stickerUrl?.let { add(it) }
                            }
                        ),
                        stickerType = stickerMessage?.stickerType?.toString() ?: "",
                        stickerSetId = stickerMessage?.stickerSetId ?: "",
                        stickerId = stickerMessage?.stickerId ?: "",
                        stickerCreatorUserId = stickerMsg.baseRequestComponent.queryData.extras["a:sticker_creator_user_id"]
                            ?: "",
                        avatarExpression = stickerMsg.baseRequestComponent.queryData.extras["a:avatar_expression"],
                        typingRecoId = typingRecoId,
                        originalStickerId = originalStickerId,
                        stickerCreateScene = stickerMsg.stickerCreateScene,
                        stickerVariant = stickerMsg.stickerVariant,
                        mixStudioInfoComponent = stickerMsg.mixStudioInfoComponent,
                        avatarDuoInfoComponent = stickerMsg.avatarDuoInfoComponent,
                        actualWidth = actualWidth,
                        actualHeight = actualHeight,
                        isImageFlip = resource.needImageFlip ?: false,
                    )
                } else {
                    // Without a light-interaction resource, the sticker data comes from the template itself
                    val resolution = stickerMsg.imageComponent.resolution
                    // Missing resolution sides default to 0, and the same width and height feed
                    // both CustomSizeSpec and computeSize.
                    val width = resolution?.width ?: 0
                    val height = resolution?.height ?: 0
                    val (actualWidth, actualHeight) =
                        ImageSizeCalculator.computeSize(width, height, CustomSizeSpec(width, height))
                    // Here the sticker type and ids come from query extras with empty-string
                    // defaults, while avatarExpression and typingRecoId stay null when absent.
                    // isImageFlip is not passed in this branch.
                    QuotedMessageInfo.QuotedStickerSetTemplateInfo(
                        urlList = stickerMsg.imageComponent.urls,
                        stickerType = stickerMsg.baseRequestComponent.queryData.extras["a:sticker_type"] ?: "",
                        stickerSetId = stickerMsg.baseRequestComponent.queryData.extras["a:sticker_set_id"] ?: "",
                        stickerId = stickerMsg.baseRequestComponent.queryData.extras["a:sticker_id"] ?: "",
                        stickerCreatorUserId = stickerMsg.baseRequestComponent.queryData.extras["a:sticker_creator_user_id"]
                            ?: "",
                        avatarExpression = stickerMsg.baseRequestComponent.queryData.extras["a:avatar_expression"],
                        typingRecoId = stickerMsg.baseRequestComponent.queryData.extras["a:typing_reco_id"],
                        originalStickerId = stickerMsg.baseRequestComponent.queryData.extras["a:original_sticker_id"]?.let {
                            NumberParsingJvm.parseLongOrNull(it)
                        },
                        stickerCreateScene = stickerMsg.stickerCreateScene,
                        stickerVariant = stickerMsg.stickerVariant,
                        mixStudioInfoComponent = stickerMsg.mixStudioInfoComponent,
                        avatarDuoInfoComponent = stickerMsg.avatarDuoInfoComponent,
                        actualWidth = actualWidth,
                        actualHeight = actualHeight,
                    )
                }
            }
            1812 -> {
                // The template is fetched as BaseTemplate and then cast. Any other template type,
                // an empty results list or a first result without an image ends the call with
                // null.
                val groupShot = msg.getTemplate<BaseTemplate>() as? AIGroupShotCardTemplate ?: return null
                val result = groupShot.results.firstOrNull() ?: return null
                val image = result.image ?: return null
                // listOfNotNull turns the optional resolution into a list of zero or one, and find
                // keeps it only when both sides are non-zero. For example, 0×480 is dropped, and
                // the size is then computed from 0×0.
                val baseImageResolution =
                    listOfNotNull(image.resolution).find { it.width != 0 && it.height != 0 }
                val (actualWidth, actualHeight) = baseImageResolution?.let {
                    // Unlike the sticker and photo branches, no size spec is passed here.
                    ImageSizeCalculator.computeSize(it.width, it.height, null)
                } ?: ImageSizeCalculator.computeSize(0, 0, null)
                // With InteractiveTaskIndexSwitch on, only the tracker service decides hiding, and
                // an unregistered tracker means false. Otherwise the card hides when the
                // template's hideCard is set, the local ext key holds "1", or MessageHelper
                // reports the message as violative.
                val shouldHide = if (InteractiveTaskIndexSwitch.isEnabled) {
                    pluggableSpi(IInteractiveTaskIndexTracker::class.java)?.shouldHide(msg, groupShot)
                        ?: false
                } else {
                    groupShot.hideCard || msg.localExt["local_ext_group_shot_hide_card"] == "1" || MessageHelper.isViolative(
                        msg
                    ) == true
                }
                // Height is passed before width in this constructor, matching the photo and video
                // infos below.
                QuotedMessageInfo.QuotedAIGroupPhotoTemplateInfo(
                    shouldHide,
                    image.urls,
                    actualHeight,
                    actualWidth,
                    image.id ?: "",
                    msg.createdAt,
                    msg.isSelf
                )
            }
            1802 -> {
                val photoMessage = msg.getTemplate<PictureCardTemplate>() ?: return null
                // Photo quotes need the camera bridge. Without it the call returns null even
                // though the template parsed.
                val api = CameraBridgeHolder.getCameraBridge() ?: return null
                // draft is compared against the two photo-swap masks to set the last constructor
                // flag.
                val draft = api.getCameraDraft(msg, ImageUrlResolver.pairedMessageIdFromPreviewData(photoMessage))
                val dirKey = api.getCameraKey(msg)
                val previewFiles = api.getCameraFiles(msg, "preview")
                // URLs are resolved from the camera key, both image components of the template,
                // and the full and preview file lists combined by mergeLists.
                val urls = ImageUrlResolver.getImageUrls(
                    dirKey,
                    photoMessage.thumbnailComponent,
                    photoMessage.imageComponent,
                    mergeLists(
                        api.getCameraFiles(msg, "full"),
                        previewFiles
                    )
                )
                // The thumbnail resolution is listed before the image resolution, and the first
                // with both sides non-zero wins. For example, a 0×0 thumbnail and a 1080×1920
                // image give 1080×1920 to computeSize.
                val realResolution = ArrayUtils.toArrayList(
                    photoMessage.thumbnailComponent.resolution,
                    photoMessage.imageComponent.resolution
                ).find {
                    it.width != 0 && it.height != 0
                }
                val (actualWidth, actualHeight) = realResolution?.let {
                    ImageSizeCalculator.computeSize(
                        it.width,
                        it.height,
                        DefaultSizeSpec
                    )
                } ?: ImageSizeCalculator.computeSize(
                    0,
                    0,
                    DefaultSizeSpec
                )
                // The ready flag fetches the bridge again through CameraBridgeHolder and counts a
                // null bridge as not ready. The eligibility flag needs both isConversationOfType
                // and the service's isEligible.
                QuotedMessageInfo.QuotedPhotoTemplateInfo(
                    urls,
                    actualHeight,
                    actualWidth,
                    photoMessage.imageComponent.id ?: "",
                    CameraBridgeHolder.getCameraBridge()?.isCameraReady(msg) == true,
                    msg.isConversationOfType() && MessageServiceProvider.getService().isEligible(msg),
                    msg.createdAt,
                    msg.isForceMasked,
                    msg.isSelf,
                    draft == MessageMask.PHOTO_SWAP_INITIATE_MASK || draft == MessageMask.PHOTO_SWAP_REPLY_MASK
                )
            }
            1803 -> {
                // This branch checks the bridge before the template, so a missing bridge returns
                // null without parsing the template.
                val api = CameraBridgeHolder.getCameraBridge() ?: return null
                val videoMsg = msg.getTemplate<VideoCardTemplate>() ?: return null
                val cameraName = api.getCameraName(msg)
                // A non-empty camera name wins. Otherwise the camera title is used only when the
                // camera isn't hidden, and when it is hidden the title is null.
                val title = when {
                    !cameraName.isNullOrEmpty() -> cameraName
                    !api.isCameraHidden(msg) -> api.getCameraTitle(msg)
                    else -> null
                }
                // Only the cover image and the "cover" files feed the URL list. The slot that
                // takes the full image component in the photo branch is null here.
                val images = ImageUrlResolver.getImageUrls(
                    title,
                    videoMsg.baseVideoComponent.coverImage,
                    null,
                    api.getCameraFiles(msg, "cover")
                )
                // The video's own resolution component is tried before the cover image's
                // resolution. The first with both sides non-zero is used.
                val realResolution = ArrayUtils.toArrayList(
                    videoMsg.baseVideoComponent.resolutionComponent,
                    videoMsg.baseVideoComponent.coverImage?.resolution
                ).find {
                    it.width != 0 && it.height != 0
                }
                val (actualWidth, actualHeight) = realResolution?.let {
                    ImageSizeCalculator.computeSize(
                        it.width,
                        it.height,
                        null
                    )
                } ?: ImageSizeCalculator.computeSize(
                    0,
                    0,
                    null
                )
                // An empty video component id falls back to the message id as text.
                QuotedMessageInfo.QuotedVideoTemplateInfo(
                    images,
                    actualHeight,
                    actualWidth,
                    videoMsg.baseVideoComponent.id.ifEmpty { msg.msgId.toString() },
                    CameraBridgeHolder.getCameraBridge()?.isCameraReady(msg) == true,
                    msg.isConversationOfType() && MessageServiceProvider.getService().isEligible(msg),
                    msg.createdAt,
                    msg.isForceMasked,
                    msg.isSelf
                )
            }
            1818 -> {
                val api = CameraBridgeHolder.getCameraBridge() ?: return null
                // The template type differs from the plain video branch, while the bridge check,
                // title choice and cover URL lookup repeat it.
                val videoMsg = msg.getTemplate<QuickLiveVideoTemplate>() ?: return null
                val cameraName = api.getCameraName(msg)
                val title = when {
                    !cameraName.isNullOrEmpty() -> cameraName
                    !api.isCameraHidden(msg) -> api.getCameraTitle(msg)
                    else -> null
                }
                val images = ImageUrlResolver.getImageUrls(
                    title,
                    videoMsg.baseVideoComponent.coverImage,
                    null,
                    api.getCameraFiles(msg, "cover")
                )
                // No resolution is read for this type. The quoted size is a fixed 65 dp square
                // converted to pixels.
                QuotedMessageInfo.QuotedQuickLiveReactionVideoTemplateInfo(
                    images,
                    65.dp.toPx(),
                    65.dp.toPx(),
                    videoMsg.baseVideoComponent.id.ifEmpty { msg.msgId.toString() },
                    CameraBridgeHolder.getCameraBridge()?.isCameraReady(msg) == true,
                    msg.isConversationOfType() && MessageServiceProvider.getService().isEligible(msg),
                    msg.createdAt,
                    msg.isForceMasked,
                    msg.isSelf
                )
            }
            1811 -> {
                val shareCommentMsg = msg.getTemplate<ShareCommentCardTemplate>() ?: return null
                // isVisible holds only when the fallback status component equals
                // STATUS_COMMENT_VISIBLE. Reusing QuotedCommentTemplateInfo gives both comment
                // paths the same info type.
                QuotedMessageInfo.QuotedCommentTemplateInfo(
                    isVisible = shareCommentMsg.commentFallbackStatusComponent == CommentFallbackStatusComponent.STATUS_COMMENT_VISIBLE,
                    authorName = shareCommentMsg.baseUserComponent.nickname?.text ?: "",
                    comment = shareCommentMsg.baseShareComment.commentComponent.text
                )
            }
            1813 -> {
                // The single flag is true only when the message isn't blocked, isn't a masked
                // voice message, and VoiceMessageServiceProxy.isVoiceSupported returns true for
                // it.
                QuotedMessageInfo.QuotedVoiceMessageTemplateInfo(
                    !msg.isBlockedError && !IMVoiceMessageUtil.isMaskedVoiceMessage(msg) && VoiceMessageServiceProxy.isVoiceSupported(
                        msg
                    )
                )
            }
            1817 -> {
                val repostMsg = msg.getTemplate<ShareRepostCardTemplate>() ?: return null
                // The item and user ids are converted to strings, and a missing repost nickname
                // becomes an empty string.
                QuotedMessageInfo.QuotedRepostTemplateInfo(
                    repostMsg.shareRepost.status,
                    repostMsg.shareRepost.repostUserInfo.nickname?.text ?: "",
                    repostMsg.shareRepost.repostText.text,
                    repostMsg.shareRepost.repostImage.urls,
                    repostMsg.shareRepost.itemId.toString(),
                    repostMsg.shareRepost.repostUserInfo.userId.toString()
                )
            }
            1822 -> {
                val messageMsg = msg.getTemplate<MarkdownMessageTemplate>() ?: return null
                // Only the quote preview text is kept, and it is an empty string when absent.
                QuotedMessageInfo.QuotedMarkdownTemplateInfo(
                    messageMsg.previewHintComponent.quotePreviewText.text ?: ""
                )
            }
            2000 -> {
                val dynamicCardMsg = msg.getTemplate<DynamicCardTemplate>() ?: return null
                // A null result from hasDynamicCard counts as false, while dynamicCardClientInfo
                // may stay null.
                QuotedMessageInfo.QuotedDynamicCardTemplateInfo(
                    dynamicCardMsg.dynamicInfo?.dynamicCardClientInfo,
                    MessageHelper.hasDynamicCard(msg) ?: false
                )
            }
            1814 -> {
                var info: QuotedMessageInfo.QuotedGreetingCardTemplateInfo? = null
                // Only messages whose scene is "greeting_card" get an info. Any other scene leaves
                // info null, so the call returns null.
                if (msg.scene == "greeting_card") {
                    // Missing greeting-card info returns null from the whole call directly.
                    val greetingCardInfo = MessageHelper.getGreetingCardInfo(msg) ?: return null
                    // Unlike the text branch, this risky check is not gated by RiskyKeywordsFlag.
                    // A missing service counts as not violative.
                    val isViolative = pluggableSpiForReal(IDMRiskyKeywordsService::class.java)?.let {
                        it.checkRisky(msg, false)
                    } == true
                    info = QuotedMessageInfo.QuotedGreetingCardTemplateInfo(
                        greetingCardInfo.status,
                        greetingCardInfo.festiveId,
                        isViolative
                    )
                }
                info
            }
            2001 -> {
                val businessNativeCardMsg = msg.getTemplate<BusinessNativeCardTemplate>() ?: return null
                // Business native cards keep only their quote preview text, passed on as read.
                QuotedMessageInfo.QuotedBusinessNativeCardTemplateInfo(
                    businessNativeCardMsg.previewHintComponent.quotePreviewText.text
                )
            }
            else -> {
                // Any msgType not listed has no quoted form and yields null.
                null
            }
        }
    }

}
