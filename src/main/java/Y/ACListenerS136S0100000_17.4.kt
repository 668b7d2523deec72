/*
 * Routes view clicks to static handlers that each cast the listener's `target` to one UI object
 * and act on it. The objects are a range input dialog, comment, chat and message view holders, a
 * feature guidance view and an AI summary holder. `target` is the only state the handlers share,
 * so the handler called must match the type stored there, or its cast throws a ClassCastException.
 * The dialog handlers edit or read the input field through `ApiCallHooks.getEditableText`, then
 * notify a listener or dismiss the dialog. The other handlers open profiles, panels or pages
 * through `ServiceLocator26`, post events, or log tracking events built by `LiveEventFactory`.
 */
package Y

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.broadcast.api.ShowStickerPanelEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.profile.service.ILiveProfileService
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCountDownTimerPlayModeConfig
import com.bytedance.android.livesdk.livesetting.watchlive.HideEffectEntrySetting
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdk.model.message.SocialMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import java.util.LinkedHashMap
import app.ui.AISummaryViewHolder
import app.ui.AbilityType2
import app.ui.AiSummaryMessage
import app.ui.ApiCallHooks
import live.ApiCallInfo
import app.ui.BadgeChecker
import app.ui.BadgeUtils2
import app.ui.ChannelHolder4
import app.ui.ChannelUtil
import app.ui.ChatViewHolder
import app.ui.CommentViewHolder2
import live.CommonUtils
import live.DialogTracker
import app.ui.DrawGuessStarter
import app.ui.EnterParams4
import app.ui.EventBus10
import live.ExceptionReporter
import app.ui.FeatureGuidanceManager
import app.ui.FeatureGuidanceView
import app.ui.FragmentManagerState2
import live.InteractionMessageItem
import live.LiveBackgroundStarter
import app.ui.LiveEventFactory
import live.LiveGameEffectHelper
import app.ui.LopPollStarter
import app.ui.MessageActions
import live.MessageType2
import app.ui.MessageViewHolder
import app.ui.PublicAreaMessageItem
import app.ui.RangeInputDialog
import app.ui.ServiceLocator26
import app.ui.ShowStickerPanelConfig
import live.ToastUtils
import app.ui.ViewHider

/**
 * Holds the object that the click handlers act on. `target` is a mutable, nullable `Any`, and
 * every handler casts it without a check, so whoever sets it decides which handler may be used.
 */
class ACListenerS136S0100000_17(
    @JvmField var target: Any?
) : View.OnClickListener {

    companion object {
        /**
         * RangeInputDialog 退格键
         */
        @JvmStatic
        fun onDeleteDigitClick(listener: ACListenerS136S0100000_17, v: View) {
            // The cast throws a ClassCastException if `target` is not a `RangeInputDialog`.
            val dialog = listener.target as RangeInputDialog
            // Snapshot of the current text. It is null when the dialog has no input field or no
            // editable text.
            val text = dialog.inputField?.let {
                ApiCallHooks.getEditableText(
                    it,
                    ApiCallInfo(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD",
                        null
                    )
                )
            }?.toString()
            // The cursor position picks the digit to remove. A cursor at 0, or -1 when the field
            // has no selection, makes the next line return without editing.
            val index = dialog.inputField?.selectionStart ?: text.toString().length
            if (text.isNullOrEmpty() || index <= 0) return
            // Deletes the single character before the cursor. For example, "125" with the cursor
            // at 3 removes the range 2..3 and leaves "12".
            dialog.inputField?.let {
                ApiCallHooks.getEditableText(
                    it,
                    ApiCallInfo(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD",
                        null
                    )
                )
            }?.delete(index - 1, index)
            // The editable is fetched again after the deletion. If the field is gone, the dialog
            // text is reset to "0" and the handler stops before stripping zeros.
            var editable: Editable = dialog.inputField?.let {
                ApiCallHooks.getEditableText(
                    it,
                    ApiCallInfo(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD",
                        null
                    )
                )
            } ?: run {
                dialog.setInputText("0")
                return
            }
            // 去掉多余的前导 0
            while (editable.length >= 2 && editable.subSequence(0, 1).toString() == "0") {
                // Each pass removes the first character and then re-reads the editable, so the
                // loop sees the shortened text. "007" becomes "07" and then "7". A lone "0" stays,
                // because the loop needs at least two characters.
                dialog.inputField?.let {
                    ApiCallHooks.getEditableText(
                        it,
                        ApiCallInfo(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD",
                            null
                        )
                    )
                }?.delete(0, 1)
                // If the field disappears in the middle of the loop, the handler returns before
                // the empty-text check below.
                val inputField = dialog.inputField ?: return
                editable = ApiCallHooks.getEditableText(
                    inputField,
                    ApiCallInfo(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD",
                        null
                    )
                ) ?: return
            }
            // Text becomes empty when the last digit is deleted, for example "5" with the cursor
            // at 1. The hint is then hidden and confirm is disabled. Nothing here re-enables them
            // for non-empty text.
            if (editable.length == 0) {
                dialog.rangeHintView?.let { ViewHider.hide(it) }
                dialog.confirmButton?.isEnabled = false
            }
        }

        /**
         * RangeInputDialog 确认输入
         */
        @JvmStatic
        fun onConfirmInputClick(listener: ACListenerS136S0100000_17, v: View) {
            // Reads the text, picks the value to report, notifies the dialog's listener, then
            // dismisses and tracks the dismissal, in that order.
            val dialog = listener.target as RangeInputDialog
            val inputListener = dialog.listener
            val text = dialog.inputField?.let {
                ApiCallHooks.getEditableText(
                    it,
                    ApiCallInfo(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD",
                        null
                    )
                )
            }?.toString()
            // Blank or missing text is turned into "0" only while
            // `LinkmicCountDownTimerPlayModeConfig` reports the service enabled. Otherwise the raw
            // text is passed on, which can be blank or null.
            val number = if ((text == null || text.isBlank()) && LinkmicCountDownTimerPlayModeConfig.isServiceEnable()) {
                "0"
            } else {
                dialog.inputField?.let {
                    ApiCallHooks.getEditableText(
                        it,
                        ApiCallInfo(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD",
                            null
                        )
                    )
                }?.toString()
            }
            // The listener is notified before `dismiss`, so it still sees the dialog open.
            // `DialogTracker` is told about the dismissal only after it has happened.
            inputListener.onInputChanged(number)
            dialog.dismiss()
            DialogTracker.onDismiss(dialog)
        }

        /**
         * CommentViewHolder2 onClick
         */
        @JvmStatic
        fun onCommentIconClick(listener: ACListenerS136S0100000_17, v: View) {
            (listener.target as CommentViewHolder2).sendProfileEvent("user_msg", null, "comment_icon")
        }

        /**
         * ChatViewHolder onClick
         */
        @JvmStatic
        fun onChatIconClick(listener: ACListenerS136S0100000_17, v: View) {
            // The chat holder's `messageContext` supplies the data channel used for the anchor
            // check and for the fragment manager below.
            val context = (listener.target as ChatViewHolder).messageContext
            // An anchor clicking the icon gets a profile dialog for their own account rather than
            // for the message author. Everyone else goes through `showUserProfile`.
            if (CommonUtils.isAnchor(context?.dataChannel)) {
                val user = UserService.getInstance().user().getCurrentUser()
                val currentUserId = UserService.getInstance().user().getCurrentUserId()
                (listener.target as ChatViewHolder).messageContext?.dataChannel?.get(
                    FragmentManagerState2::class.java
                )?.let {
                    // The dialog is shown only when the data channel holds a
                    // `FragmentManagerState2`. Otherwise the click does nothing.
                    ServiceLocator26.getService(ILiveProfileService::class.java)
                        .createProfileDialog(currentUserId, user).show(it)
                }
            } else {
                (listener.target as ChatViewHolder).showUserProfile("user_msg", null, "comment_icon")
            }
        }

        /**
         * FeatureGuidanceView onClick
         */
        @JvmStatic
        fun onFeatureGuidanceClick(listener: ACListenerS136S0100000_17, v: View) {
            // Whatever branch runs below, the method ends by posting `LiveCenterDismissEvent` on
            // the view's data channel. That post is skipped only if the channel is null or an
            // uncaught exception escapes.
            if ((listener.target as FeatureGuidanceView).guidanceType == 0) {
                // With `guidanceType` 0 the guidance key goes in the second argument and an empty
                // string in the third. Any other type swaps them. The fourth argument is always
                // the key.
                FeatureGuidanceManager.logEvent(
                    "click",
                    (listener.target as FeatureGuidanceView).featureGuidance?.key,
                    "",
                    (listener.target as FeatureGuidanceView).featureGuidance?.key
                )
            } else {
                FeatureGuidanceManager.logEvent(
                    "click",
                    "",
                    (listener.target as FeatureGuidanceView).featureGuidance?.key,
                    (listener.target as FeatureGuidanceView).featureGuidance?.key
                )
            }
            // The click is marked on the data channel before any feature opens, so the mark is
            // recorded even if opening fails.
            FeatureGuidanceManager.markClicked((listener.target as FeatureGuidanceView).dataChannel)
            val guidance = (listener.target as FeatureGuidanceView).featureGuidance
            // Keys listed in `supportedFeatureKeys` open an in-room feature directly. Any other
            // guidance, including a null one, falls back to its jump schema URL.
            if (guidance != null && FeatureGuidanceManager.supportedFeatureKeys.contains(guidance.key)) {
                val context = v.context
                val dataChannel = (listener.target as FeatureGuidanceView).dataChannel
                val currentGuidance = (listener.target as FeatureGuidanceView).featureGuidance
                // Both the clicked view's context and the guidance are re-checked, because the
                // context comes from `v` and the guidance is read again from `target`.
                if (context != null && currentGuidance != null) {
                    try {
                        // A supported key with no matching case does nothing. Exceptions from any
                        // case are passed to `ExceptionReporter` rather than thrown.
                        when (currentGuidance.key) {
                            "voice_effect" -> {
                                val channelUtil = ServiceLocator26.getService(IEffectService::class.java)
                                    .getHostToolsUtil() as ChannelUtil?
                                if (ChannelUtil.canOpenVoiceEffect(dataChannel) && dataChannel != null) {
                                    // The voice effect dialog opens only when
                                    // `ChannelUtil.canOpenVoiceEffect` allows it for this channel.
                                    // It is given an empty string as its second argument.
                                    ServiceLocator26.getService(IEffectService::class.java)
                                        .openVoiceEffectDialog(dataChannel, "")
                                }
                            }
                            "draw_and_guess" -> {
                                val channelUtil = ServiceLocator26.getService(IEffectService::class.java)
                                    .getHostToolsUtil() as ChannelUtil?
                                if (ChannelUtil.canStartDrawAndGuess(context, dataChannel) && dataChannel != null) {
                                    // Draw and guess starts only when
                                    // `ChannelUtil.canStartDrawAndGuess` accepts both the context
                                    // and the channel.
                                    DrawGuessStarter(dataChannel).start()
                                }
                            }
                            "effects" -> {
                                val channelUtil = ServiceLocator26.getService(IEffectService::class.java)
                                    .getHostToolsUtil() as ChannelUtil
                                // The effects entry does nothing while
                                // `HideEffectEntrySetting.shouldHide()` is true or the channel is
                                // null.
                                if (!HideEffectEntrySetting.shouldHide() && dataChannel != null) {
                                    val holder = ChannelHolder4(dataChannel)
                                    val effectHelper = ServiceLocator26.getService(IEffectService::class.java)
                                        .getLiveGameEffectHelper() as LiveGameEffectHelper?
                                    if (LiveGameEffectHelper.isEffectInUse()) {
                                        // While a game effect is in use, a toast is shown instead
                                        // of the sticker panel.
                                        ToastUtils.show(R.string.q0a)
                                    } else {
                                        // Putting a `ShowStickerPanelEvent` value on the channel
                                        // asks for the sticker panel, with both config flags
                                        // false.
                                        holder.channel.put(
                                            ShowStickerPanelEvent::class.java,
                                            ShowStickerPanelConfig(false, false)
                                        )
                                    }
                                }
                            }
                            "live_background" -> {
                                val channelUtil = ServiceLocator26.getService(IEffectService::class.java)
                                    .getHostToolsUtil() as ChannelUtil
                                // The live background starter runs only for users who are not the
                                // anchor, and it needs the clicked view's context.
                                if (!CommonUtils.isAnchor(dataChannel) && dataChannel != null) {
                                    LiveBackgroundStarter(dataChannel).start(context)
                                }
                            }
                            "poll" -> {
                                if (dataChannel != null) {
                                    val manager = LopPollStarter(dataChannel)
                                    // The poll dialog always opens with the normal poll ability
                                    // type.
                                    manager.showLopPollDialog(AbilityType2.POLL_NORMAL)
                                }
                            }
                            "promote" -> {
                                // The promote case has its own try, so its exceptions are reported
                                // here before the outer catch is reached.
                                try {
                                    // An anchor id of 0 skips the promote page. A non-zero id is
                                    // passed as a string.
                                    if (EnterParams4.getAnchorId() != 0L) {
                                        val anchorId = EnterParams4.getAnchorId().toString()
                                        ServiceLocator26.getService(IHostAction::class.java)
                                            .openPromotePage(anchorId, context, "live_lop_feature_guidance")
                                    }
                                } catch (e: Exception) {
                                    ExceptionReporter.report(e)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        ExceptionReporter.report(e)
                    }
                }
            } else {
                // The fallback takes its context from the guidance view's `contentView` instead of
                // the clicked view. It hands the schema URL to `IActionHandlerService` only when
                // the URL is non-empty.
                val context = (listener.target as FeatureGuidanceView).contentView?.context
                if (context != null) {
                    if (!TextUtils.isEmpty((listener.target as FeatureGuidanceView).featureGuidance?.jumpSchemaUrl)) {
                        ServiceLocator26.getService(IActionHandlerService::class.java)
                            .handle(context, (listener.target as FeatureGuidanceView).featureGuidance?.jumpSchemaUrl)
                    }
                }
            }
            (listener.target as FeatureGuidanceView).dataChannel?.post(LiveCenterDismissEvent::class.java)
        }

        /**
         * AISummaryViewHolder onClick
         */
        @JvmStatic
        fun onSummaryTitleClick(listener: ACListenerS136S0100000_17, v: View) {
            // `getClickUrl("click_title")` chooses the title's URL. If `item` is null,
            // `handleClick` receives null.
            val message = (listener.target as AISummaryViewHolder).item as AiSummaryMessage?
            (listener.target as AISummaryViewHolder).handleClick(
                message?.getClickUrl("click_title")
            )
        }

        /**
         * AISummaryViewHolder onClick
         */
        @JvmStatic
        fun onSummaryContentClick(listener: ACListenerS136S0100000_17, v: View) {
            // Same as the title handler, except that `getClickUrl` is asked for the
            // "click_content" URL.
            val message = (listener.target as AISummaryViewHolder).item as AiSummaryMessage?
            (listener.target as AISummaryViewHolder).handleClick(
                message?.getClickUrl("click_content")
            )
        }

        /**
         * MessageViewHolder onClick
         */
        @JvmStatic
        fun onInteractionMessageClick(listener: ACListenerS136S0100000_17, v: View) {
            // When the message can be replied to, the handler returns at once: no tracking and no
            // profile event.
            val data = (listener.target as MessageViewHolder).item as PublicAreaMessageItem?
            if (CommonUtils.isTrue(data?.canReply())) return
            // The holder's `item` is later cast both to `PublicAreaMessageItem` and to
            // `InteractionMessageItem`. A non-null item must therefore be of a type that is both,
            // or a ClassCastException is thrown.
            val holder = listener.target as MessageViewHolder
            val messageItem = holder.item as PublicAreaMessageItem?
            if (messageItem != null) {
                // Member messages whose anchor display text has the guidance key log an interact
                // notice event. The parameters are event_type "click" and click_module "head".
                if (messageItem.message.getMessageType() == MessageType2.MEMBER) {
                    val text = (messageItem.message as MemberMessage).anchorDisplayText
                    if (text != null && "pm_mt_guidance_interaction" == text.key) {
                        val params = HashMap<String, String>()
                        params["event_type"] = "click"
                        params["click_module"] = "head"
                        val noticeEvent = LiveEventFactory.createEvent("livesdk_anchor_interact_notice")
                        noticeEvent.addCommonParams()
                        noticeEvent.putAllParams(params)
                        noticeEvent.eventLogger()
                    }
                }
                // Social messages are additionally passed to `MessageActions.trackClick` as a
                // "click_user" click. The instance check keeps the cast safe.
                if (messageItem.message.getMessageType() == MessageType2.SOCIAL) {
                    val chatMessage = messageItem.message
                    if (chatMessage is SocialMessage) {
                        MessageActions.trackClick(
                            holder.messageContext?.dataChannel, "click_user", chatMessage
                        )
                    }
                }
            }
            ((listener.target as MessageViewHolder).item as InteractionMessageItem?)?.let {
                // Everything after this point runs only when the item has a user.
                it.getUser()?.let { user ->
                    val owner = listener.target as MessageViewHolder
                    // Builds a profile event for the clicked user with source "interaction_msg".
                    // The fields set next describe where the click came from.
                    val builder = UserProfileEvent(user.getId(), "interaction_msg")
                    builder.setEnigmaOutside(user.enigmaInfo)
                    builder.mSource = "live_comment"
                    builder.mReportType = "report_user"
                    // The message id and release id default to 0 when the item or the value is
                    // missing.
                    builder.msgId = (owner.item as PublicAreaMessageItem?)?.message?.getMessageId() ?: 0L
                    builder.releaseId = (owner.item as InteractionMessageItem?)?.releaseInfo?.id ?: 0L
                    builder.clickMethod = "normal"
                    builder.mShowEntrance = "comment_area"
                    builder.enigmaEnterFrom = "chat"
                    // Only in an anchor's context does the event get a `trackExtra` map, created
                    // if absent. The map records whether the message is anchor-marked, as "1" or
                    // "0".
                    if (owner.messageContext?.isAnchor == true) {
                        if (builder.trackExtra == null) {
                            builder.trackExtra = LinkedHashMap()
                        }
                        val builderTrack = builder.trackExtra
                        val commonMessage = (owner.item as InteractionMessageItem?)?.getPublicAreaCommon()
                        builderTrack.put(
                            "click_is_marked_user",
                            if (commonMessage != null && commonMessage.isAnchorMarked) "1" else "0"
                        )
                    }
                    val currentItem = owner.item as PublicAreaMessageItem?
                    val currentMessage = currentItem?.message
                    // A member message with `hitAbStatus` equal to 1 overrides the click module to
                    // "live_reflow_system_prompt".
                    if (currentMessage is MemberMessage && currentMessage.hitAbStatus == 1) {
                        builder.clickModule = "live_reflow_system_prompt"
                    }
                    // `fillProfileEvent` runs after all fields above are set and before the post,
                    // so the item's own values are added last.
                    currentItem?.fillProfileEvent(builder)
                    // Posting hands the finished event to `EventBus10`.
                    EventBus10.getInstance().post(builder)
                    // The badge list is searched for the first badge that
                    // `BadgeChecker.isTargetBadge` accepts. At most one badge click is logged,
                    // however many badges match.
                    val badges = BadgeUtils2.getBadgeList(
                        user, (owner.item as InteractionMessageItem?)?.badgeSource
                    )
                    if (badges != null) {
                        var targetBadge: BadgeStruct? = null
                        for (item in badges) {
                            if (BadgeChecker.isTargetBadge(item)) {
                                targetBadge = item
                                break
                            }
                        }
                        if (targetBadge != null) {
                            BadgeChecker.logBadgeClick(
                                user.getId(),
                                "comment_area_system_message",
                                (owner.item as InteractionMessageItem?)?.isAnchorView() ?: false
                            )
                        }
                    }
                    (owner.item as InteractionMessageItem?)?.let { item ->
                        val clickEvent = LiveEventFactory.createEvent("livesdk_interaction_message_click")
                        // `putValue` takes the value first and the key second. `msg_position` is
                        // "fold" or "unfold" from the fold state, and `admin_type` is "anchor" or
                        // "viewer".
                        clickEvent.putValue(item.getAnchorId(), "anchor_id")
                        clickEvent.putValue(item.getRoomId(), "room_id")
                        clickEvent.putValue(if (item.foldState.isFolded) "fold" else "unfold", "msg_position")
                        clickEvent.putValue(item.getMsgType(), "msg_type")
                        clickEvent.putValue("user", "click_position")
                        clickEvent.putValue(if (item.isAnchorUser()) "anchor" else "viewer", "admin_type")
                        // The item's own track parameters are added after the fixed fields, just
                        // before the event is logged.
                        clickEvent.putAllParams(item.getTrackParams())
                        clickEvent.eventLogger()
                    }
                }
            }
        }
    }
}
