/*
 * Picks pinned messages for auto translation, builds their request texts, and writes results back.
 * Every payload is a PinMessageWrapper. accept checks wrapper.item through needsTranslation, and
 * for playback-controlled items it also marks playback active and starts it. applyTranslations
 * clears that flag when results arrive. Comments use a ChatTextConverter, while other items
 * implementing TranslationCallback build and apply their own text.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationRequest
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationResponse
import com.bytedance.android.livesdk.userservice.UserService

class ChatTextTranslator(
    lifecycleOwner: LifecycleOwner,
    anchorId: Long,
    roomId: Long,
    language: String,
    isAdmin: Boolean
) : AutoTranslateBatcher<Any>(lifecycleOwner, anchorId, roomId, language, true, isAdmin, null) {

    /**
     * The user id is read once at construction and used to skip the user's own comments.
     */
    val currentUserId: Long = UserService.getInstance().user().currentUserId
    val chatTextConverter = ChatTextConverter()

    override fun accept(payload: Any): Boolean {
        val wrapper = payload as PinMessageWrapper
        val item = wrapper.item
        val translatable = needsTranslation(wrapper.message.isUnpin, item)
        // Playback starts only when both the base class and needsTranslation accept the payload.
        if (super.accept(payload) && translatable) {
            if (item is PinPlaybackControl) {
                item.isPlaybackActive = true
                item.play()
            }
            return true
        }
        return false
    }

    override fun applyTranslations(
        messages: MutableList<Any>,
        translations: Map<String?, MGetTranslationResponse.Data.Translation?>?
    ): MutableList<Any> {
        for (wrapper in messages) {
            val item = (wrapper as PinMessageWrapper).message.messageModel
            // Models that are not ExpandableMessage are skipped entirely, so their playback flag
            // is not cleared here.
            if (item !is ExpandableMessage) continue

            if (item is PinPlaybackControl) {
                item.isPlaybackActive = false
            }
            if (item is CommentMessageItem) {
                chatTextConverter.finish(translations, item)
            } else if (item is TranslationCallback) {
                item.applyTranslation(translations)
            }
        }
        return messages
    }

    override fun toText(payload: Any?): MGetTranslationRequest.Text? {
        val item = (payload as PinMessageWrapper).message.messageModel
        return if (item is CommentMessageItem) {
            chatTextConverter.set(item)
        } else if (item is TranslationCallback) {
            // Non-comment models supply their own request text through TranslationCallback.
            item.requestText()
        } else {
            null
        }
    }

    fun needsTranslation(isUnpin: Boolean, item: PublicAreaMessageItem<out ChatMessage2>): Boolean {
        if (item is CommentMessageItem) {
            // A comment needs translation only when it is not being unpinned, not already
            // translated or selected, was not sent by the current user, and has a non-empty,
            // supported language other than "un" and currentLocale.
            return !isUnpin &&
                    !item.isMentioned &&
                    !item.selected &&
                    item.message.contentLanguage.isNotEmpty() &&
                    item.message.contentLanguage != "un" &&
                    item.message.contentLanguage != currentLocale &&
                    isSupportedLanguage(item.message.contentLanguage) &&
                    item.message.userInfo.id != currentUserId
        }
        if (item is PinPlaybackControl) {
            // Playback items depend only on their pending flag, whatever isUnpin is.
            return item.isPendingPlayback
        }
        return false
    }
}
