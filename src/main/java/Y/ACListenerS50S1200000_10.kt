/*
 * Dispatches a view click to one of eight handlers picked by kind, and each handler casts target
 * and extra to the types it needs and uses key as a string argument. Kind 0 continues
 * voice-message transcription, kind 1 starts an avatar creation flow, and kinds 2 and 3 handle
 * follow-popup user clicks that differ only in a flag and an index. Kind 4 shows a tooltip
 * anchored to a prompt text view, and kinds 5 to 7 report a sticker-set event and then either
 * dismiss a sheet or run a name-click callback. A kind outside 0 to 7 is ignored.
 */
package Y

import android.content.Context
import android.view.View
import app.ui.AbilityRegistry
import app.ui.ChatCommonHierarchyData
import app.ui.ChatMessage4
import app.ui.ClickGuard
import app.ui.CommentStickerDetailUIData
import app.ui.ConversationStoreFactory
import app.ui.DefaultStickerOptionOne
import app.ui.DefaultStickerOptionTwo
import app.ui.EnterSocialAvatarCreationFlowParam
import app.ui.EventReporter41
import app.ui.FollowPopupView
import app.ui.GenerationScene
import app.ui.ImBizType
import app.ui.PopupBuilder2
import app.ui.PopupBuilder4
import app.ui.PopupParams
import app.ui.PopupPosition4
import app.ui.ScopeChecker
import app.ui.SheetHelper
import app.ui.StickerSetCardView
import app.ui.TooltipContentView
import app.ui.TranscribeLogger
import app.ui.TranscribeNextAction
import app.ui.VoiceMessageLogger
import app.ui.reportPopupAction
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.DMVoiceMessageSideTranscriptButtonUISlot
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.ui.AiMojiSunsettingFragment

open class ACListenerS50S1200000_10(
    var target: Any?,
    var extra: Any?,
    var key: String,
    val kind: Int,
) : View.OnClickListener {
    final override fun onClick(view: View?): Unit {
        when (kind) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun onClick0(listener: ACListenerS50S1200000_10, view: View?): Unit {
            // The conversation id comes from the slot's chat view model, and the click is logged
            // before any lookup below can return early, so a failed lookup still leaves the log
            // entry.
            val conversationId = ((listener.target as DMVoiceMessageSideTranscriptButtonUISlot).chatViewModel.value as ChatCommonHierarchyData).sessionInfo.conversationId
            val key: String = listener.key
            VoiceMessageLogger.logClick((listener.extra as ChatMessage4).msgId, "continuous_voice_icon", conversationId, key)
            // Finds the chat room scope from the slot and takes its message power list ability;
            // with no scope or ability the handler stops after logging.
            val scope = ScopeChecker.findScope(AbilityRegistry.getScope(listener.target as DMVoiceMessageSideTranscriptButtonUISlot), ChatRoomScope::class.java)
            val ability: MessagePowerListAbility? = scope?.getAbility(MessagePowerListAbility::class.java) as? MessagePowerListAbility
            if (ability == null) {
                return
            }
            val messages: List<ChatMessage4> = ability.getMessages()
            val clicked: ChatMessage4 = listener.extra as ChatMessage4
            // Matching by uuid picks the instance from the ability's message list rather than the
            // one held in extra; if no uuid matches, nothing more happens.
            val messageUi: ChatMessage4? = messages.firstOrNull { chatMessage -> chatMessage.uuid == clicked.uuid }
            if (messageUi == null) {
                return
            }
            val conversationName: ImBizType = ImBizType.TIKTOK_SOCIAL_IM
            // A conversation missing from the store ends the handler without continuing the
            // transcription.
            val conversation = ConversationStoreFactory.getStore(conversationName).getConversation(conversationId)
            if (conversation == null) {
                return
            }
            TranscribeLogger.continueTranscribe(key, conversation.conversationShortId, messageUi, TranscribeNextAction(ability))
        }

        @JvmStatic
        fun onClick1(listener: ACListenerS50S1200000_10, view: View?): Unit {
            // Returns early when ClickGuard.isFastClick reports true for this view.
            if (ClickGuard.isFastClick(view)) return
            val creationService = IMStickerApi.Companion.getService().imSocialAvatarService.getCreationFlowService()
            val consumer: String = if ((listener.target as AiMojiSunsettingFragment).pageType == "popup") {
                "sa_x_aimoji_popup"
            } else {
                "sa_x_aimoji_welcome_page"
            }
            // Maps key to the creation entry id, for example message_reaction gives dm_reaction;
            // any key not listed gives an empty string.
            val id: String = when (listener.key) {
                "message_reaction" -> "dm_reaction"
                "sticker_panel" -> "sticker_panel"
                "story_reaction" -> "story_reaction"
                else -> ""
            }
            // extra may be null, and null is passed on as the creation id.
            val creationId: Long? = listener.extra as Long?
            creationService.startCreationFlow(EnterSocialAvatarCreationFlowParam(consumer, id, null, null, creationId, false, false, GenerationScene.DM_AI_MOJI_COMPATIBILITY))
            // The report uses the raw key, not the mapped id.
            reportPopupAction(listener.key, "create")
        }

        @JvmStatic
        fun onClick2(listener: ACListenerS50S1200000_10, view: View?): Unit {
            val key: String = listener.key
            // Same as kind 3 except the popup-type flag is false and the user-click index is 0.
            FollowPopupView.reportPopupClick(FollowPopupView.getPopupType(key, false), key, false)
            val popupView: FollowPopupView = listener.target as FollowPopupView
            popupView.animationHelper.hide(popupView)
            val user: IMUser = listener.extra as IMUser
            FollowPopupView.onUserClick(user, 0)
        }

        @JvmStatic
        fun onClick3(listener: ACListenerS50S1200000_10, view: View?): Unit {
            val key: String = listener.key
            // Same as kind 2 except the popup-type flag is true and the user-click index is 1.
            FollowPopupView.reportPopupClick(FollowPopupView.getPopupType(key, true), key, false)
            val popupView: FollowPopupView = listener.target as FollowPopupView
            popupView.animationHelper.hide(popupView)
            val user: IMUser = listener.extra as IMUser
            FollowPopupView.onUserClick(user, 1)
        }

        @JvmStatic
        fun onClick4(listener: ACListenerS50S1200000_10, view: View?): Unit {
            // target must be a Context here, since both the popup builder and the tooltip content
            // view are made from it.
            val builder: PopupBuilder2 = PopupBuilder4(listener.target as Context)
            val content: TooltipContentView = TooltipContentView(listener.target as Context)
            // key is used as the tooltip content text.
            content.setContent(listener.key, 10)
            builder.params.contentView = content
            val anchor: TuxTextView = (listener.extra as AiMojiDetailSheetFragment).getPromptTextView()
            val params: PopupParams = builder.params
            // The tooltip is anchored to the sheet's prompt text view and placed above it.
            params.anchorView = anchor
            params.position = PopupPosition4.TOP
            builder.build().show()
        }

        @JvmStatic
        fun onClick5(listener: ACListenerS50S1200000_10, view: View?): Unit {
            // The map's generic types are not checked at runtime, so a map of other types only
            // fails when its entries are read.
            val params: Map<String, String> = listener.target as Map<String, String>
            EventReporter41.report("close", listener.key, params)
            // Kinds 5 and 6 differ only in the event name and the option object passed when
            // dismissing the sheet.
            SheetHelper.dismissSheet(listener.extra as StickerSetCardView, DefaultStickerOptionOne.INSTANCE)
        }

        @JvmStatic
        fun onClick6(listener: ACListenerS50S1200000_10, view: View?): Unit {
            val params: Map<String, String> = listener.target as Map<String, String>
            EventReporter41.report("report", listener.key, params)
            SheetHelper.dismissSheet(listener.extra as StickerSetCardView, DefaultStickerOptionTwo.INSTANCE)
        }

        @JvmStatic
        fun onClick7(listener: ACListenerS50S1200000_10, view: View?): Unit {
            val params: Map<String, String> = listener.target as Map<String, String>
            // The event is reported before the name-click callback runs, and no sheet is dismissed
            // for this kind.
            EventReporter41.report("sticker_set_name", listener.key, params)
            (listener.extra as CommentStickerDetailUIData).actions.onNameClick.invoke()
        }
    }
}
