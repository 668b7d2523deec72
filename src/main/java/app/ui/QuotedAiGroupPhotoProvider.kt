/*
 * Turns a chat message that quotes an AI group photo into a quoted-item UI state, or an empty
 * outcome when it does not apply. buildContent checks the reference in order: it must be present,
 * of type 1812, not deleted or missing, and carry a message id, and template info must come back
 * from the quoted-message view model. Any failed check yields EmptyContentResult.empty. A hidden
 * template gets a text placeholder; otherwise the picture is built from the template's URLs and
 * size, and blurred when determineNudeMaskType returns true.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.tiktok.lite.R

// Builds the quoted preview for AI group photo messages (type 1812).
internal class QuotedAiGroupPhotoProvider(
    fragment: Fragment,
    private val session: SessionInfo,
) : MessageRule {
    private val quotedMessageViewModel by fragment.activityAssemVM<QuotedMessageViewModel>()

    override fun buildContent(message: ChatMessage4): ContentOutcome<QuotedItemUIState> {
        val reference = message.referenceInfo ?: return EmptyContentResult.empty
        // A null type makes toInt() give null, which also fails this check, so only an explicit
        // 1812 passes.
        if (reference.ref_message_type?.toInt() != 1812) {
            return EmptyContentResult.empty
        }
        val status = reference.referenced_message_status
        // A deleted or non-existent original shows no quote at all, not a placeholder.
        if (status == SdkAwemeBased.DELETED || status == SdkAwemeBased.NOT_EXIST) return EmptyContentResult.empty
        val messageId = reference.referenced_message_id ?: return EmptyContentResult.empty

        val templateInfo =
            quotedMessageViewModel.RF2(message, QuotedMessageInfo.QuotedAIGroupPhotoTemplateInfo::class.java)
                ?: return EmptyContentResult.empty

        if (templateInfo.isHidden) {
            val meta = ReferenceMeta(
                messageId,
                message.referenceInfo?.ref_message_type
            )
            val placeholder = HiddenPlaceholder(StrRes(R.string.gjp, null))
            return ContentResult(
                QuotedItemUIState(
                    leading = null,
                    primary = placeholder,
                    meta = meta
                )
            )
        }

        val urlModel = templateInfo.urlList.toUrlModel()
        // isForceMask is passed as false here, so the only mask choices for this type are BLUR or
        // NONE, with no mosaic branch.
        val maskType = if (determineNudeMaskType(
                showTime = templateInfo.photoMsgCreateAt,
                isForceMask = false,
                isSentByCurrentUser = templateInfo.isSendBySelf,
                isGlobalMaskEnabled = session.isMediaMsgMasking,
            )
        ) MediaMaskType.BLUR else MediaMaskType.NONE

        // cacheKey is left null here, unlike the plain photo provider, which keys by message and
        // mask.
        val picture = QuotedPicture(
            model = urlModel,
            fallbackWidth = templateInfo.width,
            fallbackHeight = templateInfo.height,
            maskType = maskType,
            cacheKey = null,
        )

        val meta = PhotoReference(
            refType = message.referenceInfo?.ref_message_type, photoId = templateInfo.photoId,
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
