/*
 * Turns a chat message that quotes a photo into a quoted-item UI state, and exposes the fragment's
 * lifecycle as its own. buildContent applies the same gate as the AI group photo provider: the
 * reference must be present, of type 1802, not deleted or missing, and carry a message id. Failing
 * any of these returns EmptyContentResult.empty. Past that gate it always yields content, choosing
 * in order a generic photo state when no template info exists, an unavailable text, a nude-mask
 * text, or the picture itself with blur, mosaic or no mask.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.tiktok.lite.R

// Builds the quoted preview for photo messages (type 1802).
internal class QuotedPhotoProvider(
    fragment: Fragment,
    private val session: SessionInfo,
) : MessageRule, ActualLifecycleHost {
    private val quotedMessageViewModel by fragment.activityAssemVM<QuotedMessageViewModel>()

    /**
     * Taken from the fragment at construction, so the provider follows that fragment's lifecycle.
     */
    override val lifecycle: Lifecycle =
        fragment.lifecycle

    override fun buildContent(message: ChatMessage4): ContentOutcome<QuotedItemUIState> {
        val reference = message.referenceInfo ?: return EmptyContentResult.empty
        if (reference.ref_message_type?.toInt() != 1802) {
            return EmptyContentResult.empty
        }
        val status = reference.referenced_message_status
        if (status == SdkAwemeBased.DELETED || status == SdkAwemeBased.NOT_EXIST) return EmptyContentResult.empty
        val messageId = reference.referenced_message_id ?: return EmptyContentResult.empty

        val info = quotedMessageViewModel.RF2(
            message,
            QuotedMessageInfo.QuotedPhotoTemplateInfo::class.java
        )
        // Without template info, fall back to the generic photo placeholder.
        if (info == null) {
            val meta = ReferenceMeta(
                messageId,
                message.referenceInfo?.ref_message_type
            )
            return ContentResult(
                QuotedItemUIState(
                    leading = null,
                    primary = MediaType11.PHOTO.toMediaUIState(),
                    meta = meta
                )
            )
        }
        // Checked before isNudeMask, so a template with both flags set shows the R.string.gjp
        // text, not R.string.gjq.
        if (info.shouldShowAsUnavailable) {
            val meta = ReferenceMeta(
                messageId,
                message.referenceInfo?.ref_message_type
            )
            return ContentResult(
                QuotedItemUIState(
                    leading = null,
                    primary = UnavailablePlaceholder(StrRes(R.string.gjp, null)),
                    meta = meta
                )
            )
        }
        if (info.isNudeMask) {
            val meta = ReferenceMeta(
                messageId,
                message.referenceInfo?.ref_message_type
            )
            return ContentResult(
                QuotedItemUIState(
                    leading = null,
                    primary = UnavailablePlaceholder(StrRes(R.string.gjq, null)),
                    meta = meta
                )
            )
        }

        // Blur wins over mosaic: isPhotoSwapMask is consulted only when determineNudeMaskType
        // returns false, so a true result together with isPhotoSwapMask true still gives BLUR.
        val maskType = if (determineNudeMaskType(
                showTime = info.photoMsgCreateAt,
                isForceMask = info.isForceMask,
                isSentByCurrentUser = info.isSendBySelf,
                isGlobalMaskEnabled = session.isMediaMsgMasking,
            )
        ) {
            MediaMaskType.BLUR
        } else if (info.isPhotoSwapMask) {
            MediaMaskType.MOSAIC
        } else {
            MediaMaskType.NONE
        }

        val urlModel = info.urlList.toUrlModel()
        // The cache key includes the mask ordinal, so the same message drawn with BLUR and with
        // NONE gets separate cache entries and a masked image is not reused unmasked.
        val picture = QuotedPicture(
            model = urlModel,
            fallbackWidth = info.width,
            fallbackHeight = info.height,
            maskType = maskType,
            cacheKey = MediaCacheKey(message.uuid, maskType.ordinal, null).toString(),
        )

        // Only the picture branch records photoId; the placeholder branches carry just the message
        // id and reference type.
        val meta = PhotoReference(
            refType = message.referenceInfo?.ref_message_type, photoId = info.photoId,
            messageId = messageId
        )

        return ContentResult(
            QuotedItemUIState(
                leading = null,
                primary = picture,
                meta = meta
            )
        )
    }
}
