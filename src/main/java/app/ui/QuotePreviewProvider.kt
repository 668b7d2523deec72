/*
 * Builds the preview shown for a chat message that quotes another message. It finds the quoted
 * card's JSON through a chain of caches and parses it into a map. The "scene", "fallback_info" and
 * "type" keys then choose one outcome: empty, a text placeholder, a video placeholder, or a
 * thumbnail with an optional blur transform.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.QuotePreviewTypeComponent
import com.ss.android.ugc.tiktok.lite.R

/**
 * Both constructor values are used only when building the blur transform for the thumbnail result.
 */
class QuotePreviewProvider(
    private val context: Context,
    private val enabled: Boolean
) : MessageRule {
    override fun buildPreview(h: ChatMessage4): ContentOutcome<QuotedItemUIState> {
        val ref = h.referenceInfo

        val reference = if (ref == null) {
            return ContentOutcome.EmptyContentResult
        } else {
            ref
        }

        // Only reference type 1809 is handled; a null type also returns empty, because null never
        // equals 1809.
        if (reference.ref_message_type?.toInt() != 1809) {
            return ContentOutcome.EmptyContentResult
        }

        // Card JSON: by uuid, then local ext, then by referenced message id; otherwise ask the manager to fetch it.
        val cachedJson = AwemeCardManagerHolder.getCardManager()?.getCardByUuid(h.uuid)
            ?: (h.localExt["quoted_preview"] as String?)
            ?: AwemeCardManagerHolder.getCardManager()?.getCardByMessageId(reference.referenced_message_id.toString())
            ?: run {
                // When no cached JSON exists, this asks the manager to cache the card, then
                // continues with null, so this call ends in the text placeholder below.
                AwemeCardManagerHolder.getCardManager()?.cacheCard(h, reference.referenced_message_id.toString())
                null
            }

        // A null or empty string is never parsed; the empty map makes every lookup below null, so
        // fallbackType is null and both story flags are false.
        val jsonMap = if (StringUtil.isNotEmpty(cachedJson)) JsonParser.parseMap(cachedJson) else emptyMap<String, Any?>()

        // The value is stored as a string: "3" becomes 3, while a non-numeric value becomes null
        // and matches neither fallback constant.
        val fallbackType = (jsonMap["fallback_info"] as String?)?.toIntOrNull()
        // Highlight scenes also count as stories, so isStory is true for all three scene values.
        val isHighlight = jsonMap["scene"] == "share_highlight_story" ||
            jsonMap["scene"] == "share_highlight_story_collection"
        val isStory = isHighlight ||
            jsonMap["scene"] == "share_video_story"

        // Missing or empty JSON, or an abnormal or restricted fallback, shows text instead of
        // media, with a different string resource for stories.
        if (
            cachedJson == null ||
            cachedJson.isEmpty() ||
            fallbackType == IconTypeComponent.ABNORMAL.value ||
            fallbackType == IconTypeComponent.RESTRICTED.value
        ) {
            val strRes = if (isStory) R.string.gjr else R.string.gjs
            return ContentOutcome.ContentResult(
                data = QuotedItemUIState(
                    quotedUser = QuoteHelper.buildQuotedUser(
                        isStory = isStory,
                        senderUser = QuoteHelper.getSenderUser(h),
                        null,
                        null
                    ),
                    content = RefInfoQuotedAwemeCardText(
                        data = StrRes(strRes, null)
                    ),
                    popupData = ReferenceMeta(
                        quotedMessageId = h.refMsgId,
                        messageType = h.referenceInfo?.ref_message_type
                    )
                )
            )
        }

        // Only picture cards go on to a thumbnail; any other type, or a missing one, returns empty
        // even though the JSON was found.
        val type = (jsonMap["type"] as String?)?.toIntOrNull()
        if (type != QuotePreviewTypeComponent.PICTURE.value) {
            return ContentOutcome.EmptyContentResult
        }

        // If content is absent or parseUrlModel returns null, highlights get a text placeholder,
        // and other cards get a video media state whose popup still carries the aid.
        val imageContent = jsonMap["content"] as String?
        val quotedUrl = imageContent?.let { ImageLoader.parseUrlModel(it) }
            ?: return if (isHighlight) {
                ContentOutcome.ContentResult(
                    data = QuotedItemUIState(
                        quotedUser = QuoteHelper.buildQuotedUser(
                            isStory = isStory,
                            senderUser = QuoteHelper.getSenderUser(h),
                            null,
                            null
                        ),
                        content = RefInfoQuotedAwemeCardText(
                            data = StrRes(R.string.h3c, null)
                        ),
                        popupData = ReplyNoticeData(
                            quotedMessageId = h.refMsgId,
                            messageType = h.referenceInfo?.ref_message_type
                        )
                    )
                )
            } else {
                ContentOutcome.ContentResult(
                    data = QuotedItemUIState(
                        quotedUser = QuoteHelper.buildQuotedUser(
                            isStory = isStory,
                            senderUser = QuoteHelper.getSenderUser(h),
                            null,
                            null
                        ),
                        content = MediaType.VIDEO.toMediaUIState(),
                        popupData = ReferenceAwemeData(
                            videoInfo = QuotedVideoData(
                                aid = jsonMap["aid"] as String?,
                                thumbUrl = null,
                                isStory = isStory
                            ),
                            quotedMessageId = h.refMsgId,
                            messageType = h.referenceInfo?.ref_message_type
                        )
                    )
                )
            }

        // This is null whenever getCoverManager returns null, and it is passed on unchanged.
        val contentBlurTransform =
            AwemeCoverManagerHolder.getCoverManager()?.getBlurTransform(context, h, enabled)
        // The popup has the same shape as in the video fallback; mediaType reports isStory through
        // a lambda.
        return ContentOutcome.ContentResult(
            data = QuotedItemUIState(
                quotedUser = QuoteHelper.buildQuotedUser(
                    isStory = isStory,
                    senderUser = QuoteHelper.getSenderUser(h),
                    null,
                    null
                ),
                content = RefInfoQuotedAwemeCardQCThumbnail(
                    thumbnail = quotedUrl,
                    blurTransform = contentBlurTransform,
                    mediaType = { isStory }
                ),
                popupData = ReferenceAwemeData(
                    videoInfo = QuotedVideoData(
                        aid = jsonMap["aid"] as String?,
                        thumbUrl = null,
                        isStory = isStory
                    ),
                    quotedMessageId = h.refMsgId,
                    messageType = h.referenceInfo?.ref_message_type
                )
            )
        )
    }
}
