/*
 * Picks which live-room chat comments and intro messages need machine translation, turns each into
 * a request text, and writes the returned translations back onto the same items. It plugs into
 * AutoTranslateBatcher through three overrides: accept filters items, toText builds one request
 * per accepted item, and applyTranslations maps the response back. Comments go through a
 * ChatTextConverter in both directions. Intro messages are handled inline, are keyed by their raw
 * content, and are considered only when anchorMode is false.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationRequest
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationResponse

class ChatAndIntroTranslator(
    lifecycleOwner: LifecycleOwner,
    anchorId: Long,
    roomId: Long,
    language: String,
    isAnchor: Boolean,
    looper: Looper?
) : AutoTranslateBatcher<Any>(lifecycleOwner, anchorId, roomId, language, true, isAnchor, looper) {

    val chatTextConverter: ChatTextConverter = ChatTextConverter()
    val introConverter: TranslationRequestState = TranslationRequestState()

    override fun accept(item: Any): Boolean {
        // Every item passed in must be a ChatMessage3; any other type makes this cast throw.
        return accept(item as ChatMessage3)
    }

    fun accept(item: ChatMessage3): Boolean {
        // shouldTranslate is computed first, so super.accept still runs for every item; an item is
        // accepted only when both checks agree.
        val translatable = shouldTranslate(item)
        return super.accept(item) && translatable
    }

    fun shouldTranslate(item: ChatMessage3): Boolean {
        if (item is CommentMessageItem) {
            val commentItem = item as CommentMessageItem
            // A comment qualifies only when it is untranslated, not highlighted, and its language
            // is non-empty, not "un", different from currentLocale and supported. For example,
            // "es" with currentLocale "en" passes if supported, while "en" fails.
            if (!commentItem.isTranslated &&
                !(item is HighlightedCommentItem) &&
                commentItem.message.contentLanguage.isNotEmpty() &&
                commentItem.message.contentLanguage != "un" &&
                commentItem.message.contentLanguage != currentLocale &&
                isSupportedLanguage(commentItem.message.contentLanguage)
            ) {
                return true
            }
        }

        // A comment that fails the checks above falls through here and returns false.
        if (!this.anchorMode && item is IntroMessageItem) {
            val introItem = item as IntroMessageItem
            return introItem.message.contentLanguage.isNotEmpty() &&
                    introItem.message.contentLanguage != "un" &&
                    introItem.message.contentLanguage != currentLocale &&
                    isSupportedLanguage(introItem.message.contentLanguage)
        }
        return false
    }

    override fun applyTranslations(
        items: MutableList<Any>,
        translations: Map<String?, MGetTranslationResponse.Data.Translation?>?
    ): MutableList<Any> {
        for (item in items) {
            if (item is CommentMessageItem) {
                chatTextConverter.finish(translations, item)
            } else if (item is IntroMessageItem) {
                // Intro results are looked up by the raw content, the same string toText sends; an
                // entry is applied only when its translated flag is set.
                val translation = translations!![item.message.content]
                if (translation != null && translation.translated) {
                    item.hasTranslation = true
                    item.translatedContent = translation.translation
                }
            }
        }
        return items
    }

    override fun toText(item: Any?): MGetTranslationRequest.Text? {
        val item = item as ChatMessage3?
        return if (item is CommentMessageItem) {
            chatTextConverter.set(item as CommentMessageItem?)
        } else if (item is IntroMessageItem) {
            val text = MGetTranslationRequest.Text()
            text.text = "${item.message.content}"
            // Without a base message, msgId and heat level keep the defaults of Text.
            item.message.baseMessage?.let { base ->
                text.msgId = base.messageId
                text.roomMessageHeatLevel = base.roomMessageHeatLevel
            }
            text.textSource = 1
            text
        } else {
            // Items that are neither comments nor intros produce no request text.
            null
        }
    }
}
