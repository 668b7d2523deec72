/*
 * Renders an emote chat message as text for the chat list and logs how well its emotes loaded.
 * buildContent returns cachedText when it is non-empty. Otherwise, when the message has emotes and
 * EmoteMessageConfig is enabled, it sends a load event that compares the emote count with the
 * emotes that have a resource in EmoteCache. It then builds spans from the message's emotes and
 * EmoteCache's shared emote map. preloadEmotes passes that same list and map to the bitmap helper,
 * and the other overrides expose message fields or log badge displays.
 */
package app.ui

import android.text.SpannableStringBuilder
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.model.message.EmoteChatMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.HashMap
import kotlin.jvm.internal.AwS579S0100000_17
import webcast.data.UserIdentity

class EmoteMessageViewHolder(
    message: EmoteChatMessage
) : BaseChatHolder<EmoteChatMessage>(message) {
    /**
     * A non-null, non-empty value short-circuits buildContent, so no event is logged and no spans
     * are rebuilt.
     */
    var cachedText: SpannableStringBuilder? = null

    override fun buildContent(): CharSequence {
        cachedText?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        val message = message
        if (message != null) {
            val emoteList = message.emoteList
            // Logging is gated on a non-empty emote list and the config flag, but span building
            // below runs whether or not this branch is taken.
            if (!emoteList.isNullOrEmpty() && EmoteMessageConfig.isEnabled()) {
                val holderUiContext = getMessageContext()
                val isOwner = holderUiContext?.isAnchor == true
                val room: Room? = holderUiContext?.room
                val logBuilder = LiveEventFactory.create("livesdk_sub_live_room_emote_messsage_load")
                logBuilder.putValue("rendered", "type")
                logBuilder.putValue(message.emoteList.size, "emote_count")
                logBuilder.putValue(if (isOwner) "1" else "0", "is_anchor")
                logBuilder.putValue(if (isFromSelf) "1" else "0", "is_from_self")
                val emoteCount = message.emoteList.size
                // 已缓存且资源可用的表情
                val loadedEmotes = message.emoteList.filter { emote ->
                    val emoteMap: HashMap<String, EmoteModel> = EmoteCache.emoteMap
                    // An emote counts as loaded only if the map holds its id and that entry's
                    // emoteResource is non-null; an id mapped to a model without a resource still
                    // counts as a failure.
                    emoteMap.containsKey(emote.emoteId) && emoteMap[emote.emoteId]?.emoteResource != null
                }
                // Failures are the emotes not kept by the filter above; for example, 5 emotes with
                // 3 loaded gives failure_count 2.
                logBuilder.putValue(emoteCount - loadedEmotes.size, "failure_count")
                logBuilder.putValue("live_room_message_list", "show_entrance")
                logBuilder.send()
                // Show events are logged only when the context supplies a room, and only for
                // emotes whose emoteScene is 1.
                if (room != null) {
                    message.emoteList.filter { it.emoteScene == 1 }.forEach {
                        logEmoteEvent("show", it, room)
                    }
                }
            }
        }
        val list = EmoteCache.emoteTextUpdater.buildSpans(
            message.emoteList,
            MessageType.PUBLICSCREEN_MESSAGE_TYPE,
            AwS579S0100000_17(this, 672),
            null,
            AwS579S0100000_17(this, 673),
            EmoteCache.emoteMap
        )
        // Only the first built span is returned; an empty result falls back to an empty builder,
        // so callers always get a non-null CharSequence.
        if (!list.isEmpty()) {
            return ListProtector.get(list, 0) as SpannableStringBuilder
        }
        return SpannableStringBuilder("")
    }

    override fun isFromOthers(): Boolean {
        return !isFromSelf
    }

    /**
     * The comment-badge and report-badge checks are independent, so one badge can trigger both
     * logs.
     */
    override fun onBadgeShown(model: BadgeStruct?) {
        if (BadgeHelper.isCommentBadge(model)) {
            BadgeHelper.logBadgeShow(getDataChannel(), "comment_area_user_comment", getLogExtra())
        }
        if (BadgeHelper.isReportBadge(model) && model != null) {
            BadgeReporter.reportShow(model, getDataChannel(), getLogParams())
        }
    }

    /**
     * Hiding a badge logs nothing.
     */
    override fun onBadgeHidden(pendantModel: BadgeStruct?) {
    }

    override fun getUserIdentity(): UserIdentity? {
        return message.userIdentity
    }

    override fun getDescription(): String {
        return ""
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getEmoteCount(): Int {
        return message.emoteList.size
    }

    override fun isEmoteMessage(): Boolean {
        return true
    }

    override fun preloadEmotes() {
        EmoteCache.emoteBitmapHelper.loadBitmaps(
            message.emoteList,
            MessageType.PUBLICSCREEN_MESSAGE_TYPE,
            EmoteCache.emoteMap,
            true
        )
    }

    override fun getUser(): User? {
        return message.user
    }
}
