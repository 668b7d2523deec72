/*
 * Turns interaction resources and video posts into chat message pieces that point back at a video.
 * buildContent yields a GIF or text message body, and buildStickerTemplate yields a sticker card.
 * The other builders produce the reference-video record and the attachment component that those
 * two accept as inputs. The object keeps no state, so the builders can be called in any order.
 * Where a required field is missing or won't parse, a builder usually returns null instead of a
 * partly filled object.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.secAuthorUid
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.aweme.im.message.template.component.UrlStructComponent
import com.ss.android.ugc.aweme.im.message.template.component.UserInfoComponent
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

import java.io.Serializable
import java.util.Collections

/**
 * Stateless singleton; its three overrides are the ShareMessageFactory entry points, and the other
 * public builders are helpers reachable directly on the object.
 */
object ReferenceVideoAttachmentBuilder : ShareMessageFactory {

    /**
     * Only LIKE, FAVOURITE and REPOST get their own nudge attachment types; every other
     * AttachmentFactory value falls through to the default type.
     */
    fun toAttachmentTypeComponent(type: AttachmentFactory): AttachmentTypeComponent {
        return when (type) {
            AttachmentFactory.LIKE -> AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_LIKE
            AttachmentFactory.FAVOURITE -> AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_FAVOURITE
            AttachmentFactory.REPOST -> AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_REPOST
            else -> AttachmentTypeComponent.ATTACHMENT_TYPE_DEFAULT
        }
    }

    /**
     * Picks the message body from resource.messageType, compared as the string form of the enum
     * values. The supplied reference video is attached to both kinds of body, but the scene is
     * recorded only on GIF content.
     */
    fun buildContent(
        resource: LightInteractionCommonResource,
        video: BaseContent.ReferenceVideo?,
        scene: Int?
    ): BaseContent? {
        return when (resource.messageType) {
            MessageType.LEGACY_MESSAGE_TYPE_EMOJI.value.toString() -> {
                // A GIF message without its giphy payload can't be built, so the whole call yields
                // null.
                val giphyMessage = resource.giphyMessage ?: return null
                // The value returned by ensureInitialized is discarded; the context is read from
                // AppContext afterwards and used only for the fallback display name.
                val context = ServiceLocator.instance.ensureInitialized().let {
                    AppContext.getContext()
                }
                GifContent().apply {
                    // Each `?: return null` inside apply leaves buildContent itself, so a missing
                    // width, height, type or imageType drops the whole message, not just the
                    // field.
                    width = giphyMessage.width ?: return null
                    height = giphyMessage.height ?: return null
                    url = giphyMessage.url?.let {
                        UrlModel().apply { this.urlList = Collections.singletonList(it) }
                    }
                    staticUrl = giphyMessage.staticUrl?.let {
                        UrlModel().apply { this.urlList = Collections.singletonList(it) }
                    }
                    type = giphyMessage.aweType ?: return null
                    imageType = giphyMessage.imageType ?: return null
                    displayName = giphyMessage.displayName ?: context.getString(R.string.jtr)
                    // An absent imageId leaves the field at its default, while one that doesn't
                    // parse becomes 0L; for example "abc" gives 0L.
                    giphyMessage.imageId?.let { imageId ->
                        this.imageId = parseLongOrNull(imageId) ?: 0L
                    }
                    stickerId = giphyMessage.stickerId
                    // packageId follows the same rule: it is untouched when absent and set to 0L
                    // when unparsable.
                    giphyMessage.packageId?.let { packageId ->
                        this.packageId = parseLongOrNull(packageId) ?: 0L
                    }
                    // version is assigned only when present, so GifContent keeps its own default
                    // otherwise.
                    giphyMessage.version?.let {
                        version = it
                    }
                    refVideo = video
                    // A null scene is stored as 0.
                    referenceScene = scene ?: 0
                }
            }
            MessageType.LEGACY_MESSAGE_TYPE_TEXT.value.toString() -> {
                val textMsg = resource.textMsg ?: return null
                // Text with no body yields null. The five other obtain arguments are passed as
                // null, and only the reference video is set afterwards.
                TextContent.obtain(textMsg.text ?: return null, null, null, null, null, null).apply {
                    refVideo = video
                }
            }
            else -> null
        }
    }

    /**
     * Builds a card only for the template-sticker message type; any other type reaches the final
     * return null. The attachment is used twice, once on the card and once inside the sticker-set
     * query parameters.
     */
    fun buildStickerTemplate(
        resource: LightInteractionCommonResource,
        attachment: AttachmentComponent?,
        videoStickerArg: String?,
        videoStickerExtraArg: String?,
        header: BaseHeaderComponent?
    ): StickerTemplate? {
        if (resource.messageType == MessageType.MsgTypeTemplateStickerCard.value.toString()) {
            val context = ServiceLocator.instance.ensureInitialized().let {
                AppContext.getContext()
            }
            val stickerSetMsg = resource.stickerSetMsg ?: return null
            // The resolution is set only when both dimensions are present, so the image carries no
            // resolution if either is missing.
            val resolution: ResolutionComponent? = if (stickerSetMsg.width != null && stickerSetMsg.height != null) {
                ResolutionComponent(stickerSetMsg.width ?: 0, stickerSetMsg.height ?: 0)
            } else {
                null
            }
            // Creator info is filled only when id, nickname and avatar are all present; otherwise
            // an empty UserInfoComponent is used. An id that doesn't parse becomes -1L.
            val userInfo = if (stickerSetMsg.creatorUserId != null && stickerSetMsg.creatorNickName != null && stickerSetMsg.creatorAvatarThumb != null) {
                UserInfoComponent(
                    userId = stickerSetMsg.creatorUserId?.let { parseLongOrNull(it) } ?: -1L,
                    userName = stickerSetMsg.creatorNickName ?: "",
                    userAvatar = ImageComponent(
                        urlList = Collections.singletonList(stickerSetMsg.creatorAvatarThumb ?: "")
                    )
                )
            } else {
                UserInfoComponent()
            }
            // The image has a one-element URL list when stickerUrl exists and an empty list
            // otherwise. The URI is copied as is.
            val image = ImageComponent(
                urlList = stickerSetMsg.stickerUrl?.let { Collections.singletonList(stickerSetMsg.stickerUrl ?: "") } ?: emptyList(),
                uri = stickerSetMsg.stickerUri,
                resolution = resolution,
            )
            // The preview hint labels come from fixed string resources, not from the sticker data.
            val previewHint = PreviewHintComponent(
                stickerName = TextComponent(context.getString(R.string.dqb), null, null),
                authorName = TextComponent(context.getString(R.string.dqa), null, null),
                source = TextComponent(context.getString(R.string.jsf), null, null)
            )
            // Video stickers and sticker-set stickers build their query parameters through different calls.
            val queryData: QueryDataComponent
            // The dispatch is on stickerType. Video sticker types and plain static or animated
            // types each call their own parameter builder, and any other or null type still
            // produces a card with an empty query map.
            when (stickerSetMsg.stickerType) {
                // A video sticker needs a parsable stickerId, a parsable originVideoId and a
                // stickerType; if any is missing, the whole template call returns null. A missing
                // creator id becomes 0L here, unlike the -1L used in the user info.
                StickerType.VIDEO_STICKER_STATIC.type, StickerType.VIDEO_STICKER_ANIMATED.type -> {
                    queryData = QueryDataComponent(
                        queryParameters = IMStickerApi.instance
                            .imService
                            .imStickerMessageService
                            .buildVideoStickerParams(
                                VideoSticker(
                                    stickerSetMsg.stickerId?.let { parseLongOrNull(it) } ?: return null,
                                    stickerSetMsg.originVideoId?.let { parseLongOrNull(it) } ?: return null,
                                    null,
                                    stickerSetMsg.creatorUserId?.let { parseLongOrNull(it) } ?: 0L,
                                    null,
                                    null,
                                    stickerSetMsg.stickerType ?: return null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                ),
                                videoStickerArg,
                                videoStickerExtraArg
                            )
                    )
                }
                // A set sticker needs a parsable stickerId and stickerSetId; if either is missing,
                // the method returns null. This branch passes the attachment to the parameter
                // builder, whereas the video branch passes the two string arguments.
                StickerType.STATIC.type, StickerType.ANIMATED.type -> {
                    queryData = QueryDataComponent(
                        queryParameters = IMStickerApi.instance
                            .imService
                            .imStickerMessageService
                            .buildSetStickerParams(
                                SetSticker(
                                    stickerSetMsg.stickerId?.let { parseLongOrNull(it) } ?: return null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    stickerSetMsg.stickerSetId?.let { parseLongOrNull(it) } ?: return null,
                                    stickerSetMsg.creatorUserId?.let { parseLongOrNull(it) } ?: 0L,
                                    stickerSetMsg.stickerType ?: return null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                ),
                                attachment
                            )
                    )
                }
                else -> queryData = QueryDataComponent(queryParameters = emptyMap())
            }
            // The card title comes from resource.interactionName, and the query data is wrapped in
            // a BaseRequestComponent.
            return StickerTemplate(
                image = image,
                user = userInfo,
                title = resource.interactionName,
                attachment = attachment,
                stickerPreviewHint = previewHint,
                stickerQueryRequest = BaseRequestComponent(queryData),
                header = header
            )
        }
        return null
    }

    /**
     * Copies identifying fields of a post into a ReferenceVideo and returns null for a null post.
     * expireAt is 0L when the post has no story. originAuthorId is the parsed author uid, so "123"
     * gives 123, while a missing or unparsable uid gives -1L.
     */
    override fun buildReferenceVideo(aweme: Aweme?): BaseContent.ReferenceVideo? {
        return aweme?.let {
            BaseContent.ReferenceVideo().apply {
                refVideoId = it.aid
                refVideoAuthorUid = it.authorUid
                refVideoAuthorSecUid = it.secAuthorUid
                refVideoCoverUrl = it.video?.cover
                refVideoAwemeType = it.awemeType
                refVideoIsStory = it.isTikTokStory
                expireAt = it.story?.expiredAt ?: 0L
                originAuthorId = it.authorUid?.let { authorUid ->
                    parseLongOrNull(authorUid)
                } ?: -1L
            }
        }
    }

    /**
     * Returns null when the post is null. refVideoAuthorUid comes from the given user and falls
     * back to -1L when that user or its uid is null, whereas originAuthorId comes from the post's
     * own author. A post without a cover gets an empty URL list, and the fallback status always
     * starts as UNKNOWN.
     */
    override fun buildAttachment(
        aweme: Aweme?,
        user: User?,
        type: AttachmentFactory
    ): AttachmentComponent? {
        return aweme?.let {
            AttachmentComponent(
                type = toAttachmentTypeComponent(type),
                id = it.aid,
                refVideoAuthorUid = user?.uid?.let { uid -> CastLongProtector.parseLong(uid) } ?: -1L,
                originAuthorId = it.authorUid?.let { authorUid -> parseLongOrNull(authorUid) } ?: -1L,
                coverUrl = UrlStructComponent(urlList = it.video?.cover?.urlList ?: emptyList()),
                awemeType = it.awemeType,
                isTikTokStory = it.isTikTokStory,
                fallbackStatus = FallbackStatusComponent.UNKNOWN,
                expireAt = it.story?.expiredAt ?: 0L
            )
        }
    }

    /**
     * Rebuilds an attachment from a stored ReferenceVideo. A null input or any other Serializable
     * yields null through the safe cast. A missing id becomes "", and a missing or unparsable
     * author uid becomes 0L. originAuthorId, fallback status and expireAt are copied unchanged.
     */
    override fun buildAttachmentFromVideo(
        serializable: Serializable?,
        type: AttachmentFactory
    ): AttachmentComponent? {
        return (serializable as? BaseContent.ReferenceVideo)?.let {
            AttachmentComponent(
                type = toAttachmentTypeComponent(type),
                id = it.refVideoId ?: "",
                refVideoAuthorUid = it.refVideoAuthorUid?.let { authorUid -> parseLongOrNull(authorUid) } ?: 0L,
                originAuthorId = it.originAuthorId,
                coverUrl = UrlStructComponent(urlList = it.refVideoCoverUrl?.urlList ?: emptyList()),
                awemeType = it.refVideoAwemeType,
                isTikTokStory = it.refVideoIsStory,
                fallbackStatus = it.fallbackStatusComponent,
                expireAt = it.expireAt
            )
        }
    }

}
