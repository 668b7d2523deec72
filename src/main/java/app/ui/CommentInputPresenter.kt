/*
 * Logs timing and usage events for the live comment input panel and tidies the comment widget's
 * state as the panel opens, sends and closes. Four elapsed-realtime stamps form one cycle:
 * keyboard request, input start, emoji panel open, and the onDismiss stamp. reportCommentInput and
 * onMentionAdded measure the gaps between them, and applyInputAttrs turns them into latency fields
 * and then sets all four back to zero. Every event is built through LiveEventFactory with the full
 * sample rate and enriched by CommentLogHelper2. Sending goes through the widget, after a
 * subscription check.
 */
package app.ui

import runnables.TaskRunnable
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.toolbar.HideShareLeadEvent
import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent
import com.bytedance.android.livesdk.chatroom.model.InputAttrs
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget
import com.bytedance.android.livesdk.dataChannel.InputDialogShowingChannel
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.watchlive.WatchLiveLeaksFixSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LayeredElementConfiguration
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26

class CommentInputPresenter(val widget: CommentWidget) : EmojiInputCallback {
    /**
     * Each stamp is SystemClock.elapsedRealtime() in milliseconds. Zero means "not yet recorded in
     * this cycle", and applyInputAttrs resets all four to zero.
     */
    var callShowTime: Long = 0
    var emojiPanelOpenTime: Long = 0
    var keyboardRequestTime: Long = 0
    var inputStartTime: Long = 0

    override fun onDismiss() {
        // Only the first call in a cycle records a time. Later calls keep it until applyInputAttrs
        // clears it, so keyboard_show_latency measures up to the earliest call.
        if (callShowTime == 0L) {
            callShowTime = SystemClock.elapsedRealtime()
        }
    }

    override fun reportCommentInput() {
        // The stamp is stored before the null-channel return below, so onMentionAdded can still
        // measure from it when nothing is logged here.
        inputStartTime = SystemClock.elapsedRealtime()

        val currentRoom = widget.dataChannel ?: return
        val attrs = widget.attrs
        // Gap from onKeyboardRequested to now. If onKeyboardRequested has not run in this cycle,
        // keyboardRequestTime is 0 and this is the raw uptime.
        val interactDuration = inputStartTime - keyboardRequestTime

        // A missing anchor value counts as a non-anchor.
        val isAnchor = currentRoom.get(UserIsAnchorChannel::class.java) ?: false

        val eventName = "comment_input"
        val sampledEvent = LiveEventFactory.createSampledEvent(
            eventName,
            LiveLogSampleConfigSetting.getSAMPLE_100()
        )

        sampledEvent.setDataChannelLogs(currentRoom)

        val inputFrom = currentRoom.get(InputSource2::class.java)
        sampledEvent.putValue(inputFrom, "input_from")

        val extSurfaceActive = currentRoom.get(LiveExtendedScreenStatus::class.java) == ExtendedScreenState.SHOW
        if (extSurfaceActive) {
            sampledEvent.putValue("live_extended_comment_filed", "event_page")
        }

        if (isAnchor) {
            sampledEvent.putValue("more", "click_method")
        }

        val commentMethod = attrs.mCommentMethod
        sampledEvent.putValue(commentMethod, "method")

        val replyInfo = attrs.replyInfo
        // Reply ids are logged only for a positive replyToId, so a null replyInfo or an id of 0
        // leaves both fields out.
        if (replyInfo != null && replyInfo.replyToId > 0) {
            sampledEvent.putValue(replyInfo.msgId, "reply_message_id")
            sampledEvent.putValue(replyInfo.releaseId, "reply_message_release_id")
        }

        sampledEvent.putValue(interactDuration, "interact_duration")

        CommentLogHelper2.addChannelInfo(sampledEvent, currentRoom)

        val sender = attrs.sender
        // Only the combo-tray sender adds its own log arguments. The identity check also excludes
        // null.
        if (sender != null && sender === ISendCommentEvent.Sender.COMMENT_COMBO_TRAY) {
            val logArgs = sender.logArgs
            sampledEvent.putAllParams(logArgs)
        }

        sampledEvent.send()
    }

    override fun checkGoodyBagFlag() {
        val attrs = widget.attrs
        val trackInfo = attrs.trackInfo
        if (trackInfo != null) {
            // The flag is read but not used here.
            trackInfo.optInt("is_from_goody_bag", 0)
        }
    }

    override fun onKeyboardRequested() {
        keyboardRequestTime = SystemClock.elapsedRealtime()
    }

    override fun setSendEnabled(enabled: Boolean?) {
        // A null submitState ignores the request. A null enabled value is stored as given.
        val submitState = widget.submitState
        if (submitState != null) {
            submitState.sendEnabled = enabled
        }
    }

    override fun onEmojiPanelOpen() {
        // Keeps the first open time in a cycle. Reopening the emoji panel does not move it.
        if (emojiPanelOpenTime == 0L) {
            emojiPanelOpenTime = SystemClock.elapsedRealtime()
        }
    }

    override fun applyInputAttrs(attrs: InputAttrs) {
        val dataChannel = widget.dataChannel
        if (dataChannel != null) {
            dataChannel.post(
                HideShareLeadEvent::class.java,
                /* value = */ false
            )
        }

        val contentView = widget.contentView
        // The delay is the layered-element animation duration plus one second. For example, a 300
        // ms animation gives a 1300 ms delay.
        HandlerHook.viewPostDelay(
            contentView,
            TaskRunnable(4),
            LayeredElementConfiguration.animationDuration.toLong() + 1000L
        )

        // The reply id is logged only while the mention is still part of the input.
        val mentionInInput: Boolean

        // The mention counts if the incoming plain input contains mentionName. Failing that, it
        // counts if the emote helper has text items and its plainText contains the name. An empty
        // mentionName always gives false.
        if (!TextUtils.isEmpty(widget.mentionName)) {
            if (!TextUtils.isEmpty(attrs.input) && attrs.input.contains(widget.mentionName)) {
                mentionInInput = true
            } else {
                val emoteFixTextHelperForText = attrs.emoteFixTextHelperForText
                mentionInInput = emoteFixTextHelperForText != null
                        && emoteFixTextHelperForText.textList.isNotEmpty()
                        && attrs.emoteFixTextHelperForText.plainText.contains(widget.mentionName)
            }
        } else {
            mentionInInput = false
        }

        val replyToIdOrZero: Long
        if (mentionInInput) {
            // This reads widget.attrs, which still holds the previous attrs, while the mention
            // test used the incoming attrs. The widget's attrs are replaced only further down.
            replyToIdOrZero = widget.attrs.replyInfo.replyToId
        } else {
            replyToIdOrZero = 0L
        }

        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Integer division truncates, so a panel open for 4999 ms logs a duration of 4.
        val durationSeconds = ((elapsedRealtime - widget.panelOpenTime) / 1000).toInt()

        val currentRoom = widget.dataChannel

        // Example: panelOpenTime 1000, emojiPanelOpenTime 1300 and callShowTime 1500 give 300 and
        // 200, and a total_show_latency of 500.
        val callShowKeyboardLatency = (emojiPanelOpenTime - widget.panelOpenTime)

        val keyboardShowLatency = (callShowTime - emojiPanelOpenTime)
        val panelOpenTypeConst: Int
        // fromShortcut is shared on CommentWidget rather than held per instance. It takes priority
        // over isExpandedPanel and is cleared further down.
        if (CommentWidget.fromShortcut) {
            panelOpenTypeConst = 1
        } else {
            if (widget.isExpandedPanel) {
                panelOpenTypeConst = 2
            } else {
                panelOpenTypeConst = 3
            }
        }

        val eventName = "comment_pannel_show_duration"
        val event = LiveEventFactory.createSampledEvent(
            eventName,
            LiveLogSampleConfigSetting.getSAMPLE_100()
        )

        event.setDataChannelLogs(currentRoom)

        event.putValue(durationSeconds, "duration")

        val isMessageReply = if (replyToIdOrZero != 0L) "1" else "0"
        event.putValue(isMessageReply, "is_message_reply")

        if (replyToIdOrZero != 0L) {
            event.putValue(replyToIdOrZero, "reply_user_id")
        }

        CommentLogHelper2.addChannelInfo(event, currentRoom)

        // An unset stamp makes its difference negative. For example, emojiPanelOpenTime 0 with
        // panelOpenTime 1000 gives -1000. All three latency fields are then omitted together.
        val isValidTiming = callShowKeyboardLatency >= 0
        val isValidKeyboard = keyboardShowLatency >= 0
        if (isValidTiming) {
            if (isValidKeyboard) {
                val total = callShowKeyboardLatency + keyboardShowLatency
                event.putValue(callShowKeyboardLatency, "call_show_keyboard_latency")
                event.putValue(keyboardShowLatency, "keyboard_show_latency")
                event.putValue(total, "total_show_latency")
            }
        }

        event.putValue(panelOpenTypeConst, "panel_open_type")

        CommentLogHelper2.addPanelInfo(event)

        event.send()

        val panelChannel = widget.dataChannel
        if (panelChannel != null) {
            panelChannel.put(
                EnabledFlagKeyB::class.java,
                /* value = */ false
            )
        }

        // The reset follows the event on purpose, because the event reads these stamps and flags
        // first.
        widget.isExpandedPanel = false
        CommentWidget.fromShortcut = false
        emojiPanelOpenTime = 0
        callShowTime = 0
        inputStartTime = 0
        keyboardRequestTime = 0

        val followStateManager = FollowStateManager.current()
        followStateManager.setOverride(false)

        widget.dataChannel?.set(
            InputDialogShowingChannel::class.java,
            /* value = */ false
        )

        widget.inputDialogShowing = false
        widget.attrs = attrs
        widget.applyAttrs()

        // The session is released only when one is active. The flag is then cleared either way.
        if (widget.sessionActive) {
            widget.releaseSession()
        }

        widget.sessionActive = false

        DataChannelGlobal.instance.update(DataKeyA::class.java, "")

        widget.pendingText = ""

        val watchLiveLeaksFixSetting = WatchLiveLeaksFixSetting.enableLiveDialogLeakFix()
        // The emoji fragment reference is dropped only while this setting is enabled.
        if (watchLiveLeaksFixSetting) {
            widget.emojiFragment = null
        }
    }

    override fun onMentionAdded(s: String, sendInfo: SendInfo) {
        // is_tag is 1 when the sent text contains the non-empty mentionName, and 0 otherwise.
        val isTag = if (!TextUtils.isEmpty(widget.mentionName) && s.contains(widget.mentionName)) 1 else 0
        val sendTime = SystemClock.elapsedRealtime()
        val currentRoom = widget.dataChannel
        val attrs = widget.attrs

        // Gap from the latest reportCommentInput call. After applyInputAttrs resets inputStartTime
        // to 0, this is the raw uptime until input is reported again.
        val interactDuration = sendTime - inputStartTime

        if (currentRoom == null) return

        val eventName = "livesdk_send_button_click"
        val event = LiveEventFactory.createSampledEvent(
            eventName,
            LiveLogSampleConfigSetting.getSAMPLE_100()
        )
        event.setDataChannelLogs(currentRoom)
        event.putValue(isTag, "is_tag")

        event.putValue(interactDuration, "interact_duration")
        CommentLogHelper2.addChannelInfo(event, currentRoom)
        val commentMethod = attrs.mCommentMethod
        event.putValue(commentMethod, "method")

        val sendButton = sendInfo.sendButtonId
        // A send button id of -1 leaves send_button out of the event.
        if (sendButton != -1) {
            event.putValue(sendButton, "send_button")
        }

        val param = attrs.mentionMobParam
        // Only mentionSource 1 counts as a mention. It also gates the AwS588S0100000_26 call
        // below.
        val isMention = if (param != null && param.mentionSource == 1) 1 else 0
        event.putValue(isMention, "is_mention")

        if (param != null) {
            val mentionLogger = AwS588S0100000_26(event, 441)
            if (param.mentionSource == 1) {
                mentionLogger.invoke(param)
            }
        }

        val isWhisper = if (sendInfo.isWhisper) "1" else "0"
        event.putValue(isWhisper, "is_whisper")

        event.send()
    }

    override fun onCommentSent(message: String?, set: String?, textEmoji: Boolean, sendMode: Int, emoteGroup: EmoteGroup?, sendInfo: SendInfo?, scheduler: CommentCallback) {
        val subOnly = widget.subOnly

        // The send is blocked only when the room is not flagged subOnly, LiveSubUtils still
        // requires a subscription, and the viewer is not subscribed. Blocking shows a toast, logs
        // subscription_error, sends the sub-only toast event and closes the emoji fragment, and
        // nothing is sent.
        if (!subOnly && LiveSubUtils.isSubscriptionRequired(subOnly, widget.room) && !widget.isSubscribed()) {
            val errorType = "subscription_error"
            ToastUtils.showToast(R.string.nqc)
            widget.logSendError(errorType)

            val toastEvent = LiveEventFactory.createEvent("livesdk_comment_sub_only_toast")
            toastEvent.setDataChannelLogs(widget.dataChannel)
            toastEvent.send()

            if (widget.hasEmojiFragment()) {
                widget.emojiFragment.dismissFragment()
            }
        } else {
            // With combined text-emoji input in a room whose commentHasTextEmojiEmote is 0, the
            // pending text is put in front of the message. For example, pendingText "hi " and
            // message "ok" send "hi ok". In every other case the message is sent as is.
            val emoteText = if (widget.textEmojiCombined) {
                if (widget.room.commentHasTextEmojiEmote == 0) {
                    StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder().append(widget.pendingText).append(message)
                    )
                } else {
                    message
                }
            } else {
                message
            }
            // keyboardRequestTime is passed along so the widget can time the send from the
            // keyboard request.
            widget.sendComment(
                emoteText,
                set,
                textEmoji,
                false,
                sendMode,
                emoteGroup,
                sendInfo,
                keyboardRequestTime,
                scheduler
            )

            // Pending text, the QA flag and inputWithEmote are cleared after the send so that they
            // do not carry into the next comment.
            widget.pendingText = ""

            val attrs = widget.attrs
            attrs.isQAStrengthen = false
            attrs.inputWithEmote = ""

            if (widget.hasEmojiFragment()) {
                widget.emojiFragment.dismissFragment()
            }
        }
    }

    override fun onEmoteSelected(emoteItem: ChatMessage3, sendOnly: Boolean?) {
        // The emote message is added straight to the public screen through the service locator,
        // not through sendComment.
        val livePublicScreenService = ServiceLocator26.get(IPublicScreenService::class.java)
        livePublicScreenService.addMessage(emoteItem)

        widget.pendingText = ""

        val attrs = widget.attrs
        attrs.isQAStrengthen = false

        // The comment log gets an empty message and text, so only the reply info, attrs and
        // sendOnly describe the emote.
        CommentLogHelper2.submitComment(
            widget.dataChannel,
            attrs.replyInfo,
            /* message = */ "",
            /* s = */ "",
            /* strings = */ null,
            /* attrs = */ attrs,
            0,
            /* j = */ 0L,
            sendOnly,
            /* requestType = */ ""
        )

        widget.hideInput()

        val emojiFragment = widget.emojiFragment
        emojiFragment?.dismissFragment()
    }
}
