/*
 * Wraps a StarCommentItem2 comment as a public-screen message, renders its text with emotes and a
 * clickable span, and holds the state for translating it. shouldTranslate decides whether to
 * request a translation, and buildTextRequest builds the request text. applyTranslations looks up
 * the result by the original text and stores it through setTranslatedText. buildSpannedText
 * renders the stored translation with emoteList once and caches it. emoteList is filled only in
 * updateEmoteIndexes, so that call must come before buildSpannedText for emotes to show in the
 * translation.
 */
package app.ui

import android.content.res.Resources
import android.text.SpannableStringBuilder
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationRequest
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationResponse
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import kotlin.jvm.internal.AwS376S0200000_17
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * 公屏评论消息
 * 负责处理公屏消息的文本显示、翻译显示等功能
 * @param message 消息数据对象 (StarCommentItem2)
 */
class PublicScreenTextMessage(message: StarCommentItem2) : 
    BaseCommentMessageWidget<StarCommentItem2>(message), 
    ExpandableMessage, PinPlaybackControl, TranslationCallback {

    // 翻译相关状态
    @JvmField
    var isShowTranslation = false
    /**
     * Set by applyTranslations when a result arrives and checked by shouldTranslate, so the same
     * message is not requested twice.
     */
    @JvmField
    var isTranslated = false
    /**
     * While true, shouldTranslate returns false for this message.
     */
    @JvmField
    var isAutoTranslateEnabled = false
    /**
     * Only markTranslationDone sets this, and nothing in this class sets it back to false.
     */
    @JvmField
    var isTranslationDone = false
    @JvmField
    val currentLocale: String = ViewUtils5.toLanguageCode(ServiceLocator26.getService(IHostAppContext::class.java).currentLocale())
    /**
     * Used by shouldTranslate to skip comments written by the current viewer.
     */
    @JvmField
    val currentUserId: Long = UserService.getInstance().user().currentUserId

    @JvmField
    val emoteList = ArrayList<EmoteWithIndex>()
    /**
     * Maps an emote's index in the original text to its index in the translated text, as read by
     * updateEmoteIndexes.
     */
    @JvmField
    var emoteIndexMap: Map<Long, Long> = LinkedHashMap()
    
    // 缓存的翻译文本和Span
    @JvmField
    var translatedText: CharSequence? = null
    /**
     * Cache of the rendered translation; once it is set, buildSpannedText returns it even if
     * translatedText changes later.
     */
    @JvmField
    var translatedSpannable: SpannableStringBuilder? = null

    override fun getText(): CharSequence {
        return (message as StarCommentItem2).text
    }

    override fun getRawText(): String? {
        return (message as StarCommentItem2).text
    }

    /**
     * Returns a new empty list when the message has no emotes.
     */
    override fun getEmoteList(): List<EmoteWithIndex> {
        val emotes = (message as StarCommentItem2).emotes
        return if (emotes != null) {
            EmoteWithIndexConverter.convertEmoteList(emotes)
        } else {
            ArrayList()
        }
    }

    override fun getUser(): User {
        return (message as StarCommentItem2).user
    }

    // region 表情渲染回调
    
    /**
     * 文本渲染回调
     */
    @JvmField
    val textRenderer = AwS376S0200000_17(this, message, 49)

    /**
     * 表情渲染回调
     */
    @JvmField
    val emoteRenderer = AwS579S0100000_17(this, 502)

    /**
     * 图片渲染回调
     */
    @JvmField
    val imageRenderer = AwS579S0100000_17(this, 501)
    
    // endregion

    /**
     * 构建显示文本 (处理表情)
     */
    override fun buildDisplayText(): CharSequence {
        // 1. 处理原始文本，结果为空时使用空串
        val filteredText = LiveThemeUtils.normalizeText((message as StarCommentItem2).text) ?: ""
        
        val result: SpannableStringBuilder
        
        // 2. 渲染表情
        if ((message as StarCommentItem2).emotes.isNotEmpty()) {
            val emotes = EmoteWithIndexConverter.convertEmoteList((message as StarCommentItem2).emotes)
            // Falls back to the system resources when no render context is attached, so the emote
            // text can still be built.
            val resources = if (getRenderContext() == null) {
                Resources.getSystem()
            } else {
                getRenderContext().context.resources
            }
            
            result = EmoteCache.buildEmoteText(
                emotes,
                MessageType6.PUBLICSCREEN_MESSAGE_TYPE,
                filteredText,
                resources,
                textRenderer,
                null,
                imageRenderer,
                getRenderContext()?.lifecycleOwner,
                false
            )
        } else {
            result = SpannableStringBuilder(filteredText)
        }
        
        // 3. 应用点击事件
        val clickableSpan = CommentClickableSpan(this)
        val length = result.length
        try {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span covers the whole text, so a
            // tap anywhere on the comment reaches CommentClickableSpan.
            result.setSpan(clickableSpan, 0, length, 33)
        } catch (e: Throwable) {
            // 设置 span 失败时保留原文本
        }
        
        return result
    }

    override fun supportsDisplayText(): Boolean {
        return false
    }

    override fun getEventType(): String {
        return "live_star_comment"
    }

    // region 文本与表情映射
    
    override fun getTranslationMap(): Map<Long, Long>? {
        return null
    }
    
    override fun updateEmoteIndexes(map: Map<Long, Long>) {
        emoteIndexMap = map
        // The map is stored even when it or the message's emotes are empty; in that case emoteList
        // keeps its previous contents.
        if (map.isEmpty() || (message as StarCommentItem2).emotes.isEmpty()) return
        emoteList.clear()
        val mappedEmotes = (message as StarCommentItem2).emotes
        for (emote in mappedEmotes) {
            val newEmote = EmoteWithIndex()
            
            // Emotes whose original index has no entry in the map are dropped; for example, with
            // the map {3→7}, an emote at index 3 moves to 7 and one at index 5 is skipped.
            val index = emoteIndexMap[emote.index]
            if (index != null) {
                newEmote.index = index.toInt()
                newEmote.emoteModel = emote.emote
                emoteList.add(newEmote)
            }
        }
    }
    // endregion

    // region 翻译逻辑
    
    override fun canTranslate(): Boolean {
        return true
    }

    override fun isAutoTranslateEnabled(): Boolean {
        return isAutoTranslateEnabled
    }

    override fun setAutoTranslateEnabled(enabled: Boolean) {
        isAutoTranslateEnabled = enabled
    }

    override fun markTranslationDone() {
        isTranslationDone = true
    }

    override fun isTranslationDone(): Boolean {
        return isTranslationDone
    }

    override fun isShowTranslation(): Boolean {
        return isShowTranslation
    }

    override fun setShowTranslation(show: Boolean) {
        isShowTranslation = show
    }

    override fun shouldTranslate(): Boolean {
        // Every condition must hold: not yet translated, auto-translate off, a non-empty language
        // other than "un" that differs from currentLocale, and an author other than the current
        // user. For example, a comment in "es" from another user, seen with locale "en",
        // qualifies.
        return !isTranslated &&
                !isAutoTranslateEnabled &&
                (message as StarCommentItem2).language.isNotEmpty() &&
                (message as StarCommentItem2).language != "un" &&
                (message as StarCommentItem2).language != currentLocale &&
                getUser().id != currentUserId
    }

    override fun getMessageStyle(): String {
        return "normal"
    }

    override fun buildTextRequest(): MGetTranslationRequest.Text {
        val text = MGetTranslationRequest.Text()
        text.text = (message as StarCommentItem2).text
        text.msgId = getMessageId()
        text.textSource = 1
        return text
    }

    override fun applyTranslations(translations: Map<String, MGetTranslationResponse.Data.Translation>) {
        // The response is keyed by the original text, so messages with the same text share one
        // entry; a missing entry, or one not marked translated, leaves the state unchanged.
        val translation = translations[(message as StarCommentItem2).text]
        if (translation != null && translation.translated) {
            isTranslated = true
            setTranslatedText(translation.translation)
        }
    }

    override fun isTranslated(): Boolean {
        return isTranslated
    }

    override fun setTranslated(translated: Boolean) {
        isTranslated = translated
    }

    override fun getTranslatedText(): CharSequence? {
        return translatedText
    }

    override fun setTranslatedText(text: CharSequence?) {
        // A null text is ignored rather than clearing an earlier translation.
        if (text != null) {
            val builder = SpannableStringBuilder(text)
            val clickableSpan = ActionClickableSpan4(this)
            val length = builder.length
            try {
                // The same whole-text span flag as in buildDisplayText, but taps on the
                // translation go to ActionClickableSpan4.
                builder.setSpan(clickableSpan, 0, length, 33)
            } catch (e: Throwable) {
                // 设置 span 失败时保留原文本
            }
            translatedText = builder
        }
    }

    override fun buildSpannedText(): CharSequence {
        // The rendering is built once; translatedSpannable is only assigned below and is never
        // reset in this class.
        if (translatedSpannable != null) {
            return translatedSpannable!!
        }
        
        // When there is no translated text, an empty string is returned and nothing is cached, so
        // a later call can still render the translation.
        if (translatedText == null || (translatedText as SpannableStringBuilder).isEmpty()) {
            return ""
        }

        // Uses emoteList, placed by updateEmoteIndexes, instead of the message's original emote
        // indexes, and adds the TranslatedEmoteCallback and emoteRenderer that buildDisplayText
        // does not use.
        val result = EmoteCache.buildEmoteText(
            emoteList,
            MessageType6.PUBLICSCREEN_MESSAGE_TYPE,
            translatedText.toString(),
            getRenderContext().context.resources,
            this.textRenderer,
            TranslatedEmoteCallback(callbackHost),
            this.emoteRenderer,
            null,
            false
        )
        
        translatedSpannable = result
        return result
    }
    
    // endregion
}
