/*
 * Opens Mix Studio from a sticker detail sheet, prefilled from the sheet's source. It first
 * resolves the host activity. It then derives a text seed, an emoji and an optional image prefill.
 * These are wrapped with an animation flag and push targets into a RemixInfo, which goes to the
 * launcher found through pluggableSpi. The function suspends because the image prefill may upload
 * the source's first URL, and nothing is launched when no activity or no launcher is found.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioElementTypeComponent
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher

object AimojiDetailSheetActions {

    suspend fun showAimojiDetailSheet(
        v: View,
        source: AimojiDetailSheetSource,
        chatInfo: SessionInfo
    ) {
        // Returning here, before any upload, means a view detached from an activity costs no
        // network work.
        val safeActivity = ActivityResolver.findActivity(v.context) ?: return

        val mixStudio = source.mixStudioInfo
        val emoji = mixStudio?.emojiElement?.let(::Emoji)
        val expressionKey = source.expression
        // A non-empty expression key wins and is resolved against the view context. Otherwise the
        // Mix Studio text element is used, which is null when the source has no mixStudioInfo.
        val textSeed = if (StringParser.isNotEmpty(expressionKey)) {
            ExpressionResolver.resolve(v.context, expressionKey)
        } else {
            mixStudio?.textElement
        }

        val isImageType = mixStudio?.elementType == MixStudioElementTypeComponent.IMAGE
        // An empty prompt counts as no prompt, so the upload branch only runs with real prompt
        // text.
        val promptText = mixStudio?.promptText?.takeIf { it.isNotEmpty() }

        // Branch order matters. An image-type source with a non-empty prompt but an empty urlList
        // yields null here and does not fall through to the remix-URI branch.
        val image = when {
            isImageType && promptText != null -> {
                val firstUrl = ListUtils.firstOrNull(source.urlList)
                if (firstUrl == null) {
                    null
                } else {
                    // Any failure while uploading the sticker image drops the image prefill
                    try {
                        val upload = StickerImageUploader.upload(v.context, "AiMojiDetailSheet", firstUrl)
                        // A null upload result also drops the prefill. Otherwise the pair's first
                        // and second values are passed along with the prompt.
                        if (upload == null) null else MixStudioLauncher.ImagePrefill(
                            upload.first,
                            upload.second,
                            promptText
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            // This is reached only for image types without usable prompt text. Three empty strings
            // precede the source URI and the first URL, which may be null.
            isImageType && MixStudioRemixStickerUri.isEnabled() -> MixStudioLauncher.ImagePrefill(
                "",
                "",
                "",
                source.uri,
                ListUtils.firstOrNull(source.urlList)
            )

            else -> null
        }

        val launcher = pluggableSpi(MixStudioLauncher::class.java)
        // With no launcher, the launch is skipped silently even though any upload has already run.
        if (launcher != null) {
            val conversationId = chatInfo.conversationId
            // The animated flag is true only when both the feature check and source.isAnimated
            // hold. The single-chat user id is always passed, while the conversation id is passed
            // only for group chats.
            val remixInfo = RemixInfo(
                MixStudioLauncher.PrefillInfo(
                    textSeed,
                    emoji,
                    image
                ),
                StickerVariantMapper.isAnimatedEnabled() && source.isAnimated,
                MixStudioLauncher.PushInfo(
                    null,
                    chatInfo.singleChatFromUserId,
                    if (chatInfo.isGroupChat) chatInfo.conversationId else null
                )
            )
            val entry = MixStudioEnterFrom.STICKER_DETAIL_PAGE
            // The friend ids come from a second pluggableSpi lookup and are null if that lookup
            // returns null.
            val friendIds = pluggableSpi(MixStudioLauncher::class.java)?.launchInfo(
                entry, chatInfo.conversationId, source.senderUid
            )
            launcher.launchMixStudio(
                safeActivity,
                conversationId,
                entry,
                remixInfo,
                MixStudioLaunchMode.DEFAULT,
                friendIds,
                null,
                null,
                "chat"
            )
        }
    }
}
