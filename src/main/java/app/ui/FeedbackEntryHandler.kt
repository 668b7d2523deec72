/*
 * Drives the feedback entry for chatbot replies. It decides whether the entry shows, builds the
 * feedback deep link, sends like or dislike on an IO scope and records entered text as a boolean
 * flag in the Keva repo named by FeedbackSettings.anrReportRepo.
 */
package app.ui

import Y.MessageOrderComparator
import com.bytedance.keva.Keva

object FeedbackEntryHandler : FeedbackHandler {
    private val kevaHolder = LazyFactory2.create(LazyMode.NONE) { Keva.getRepo(FeedbackSettings.anrReportRepo) }
    
    /**
     * True only if all of these hold: the message is a chatbot reply, setting 31744 is positive,
     * the message is the first chatbot reply with msgType other than 1 in
     * MessageOrderComparator(21) order, and "feedback_bot_" plus its uuid is not flagged.
     */
    override fun submitFeedback(message: ChatMessage4, context: List<ChatMessage4>): Boolean {
        if (!MessageHelper2.isChatbotReply(message)) return false
        
        val validMinute = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "dm_b2c_feedback_aibot_message", true)
        if (validMinute <= 0) return false
        
        val sorted = ListUtils17.sortedWith(MessageOrderComparator(21), context).asSequence()
        val botReply = sorted.firstOrNull { MessageHelper2.isChatbotReply(it) && it.msgType != 1 }
        
        if (botReply?.uuid == message.uuid) {
            val uuid = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("feedback_bot_").append(message.uuid))
            if (!kevaHolder.value.getBoolean(uuid, false)) return true
        }
        return false
    }
    
    /**
     * feedback_enum is always 1 here; message fields are appended with their string forms.
     */
    override fun buildFeedbackUrl(message: ChatMessage4): String {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("aweme://roma_redirect/?spark_page=im_business_feedback&msg_id=").append(message.msgId)
            .append("&conv_short_id=").append(message.conversationShortId)
            .append("&enter_from=").append("chat")
            .append("&enter_method=").append("click_msg_feedback")
            .append("&feedback_enum=").append(1)
            .append("&target_user_id=").append(message.sender))
    }
    
    override fun reportFeedback(message: ChatMessage4, feedback: Boolean) {
        // Each call makes a new IO scope, and the report runs with enter_from "chat" and method
        // "click_msg_feedback".
        val scope = CoroutineScopeFactory2.create(Dispatchers2.ioDispatcher)
        CoroutineLauncher6.launch(
            scope,
            null,
            null,
            { reportFeedbackCoroutine(message, feedback, "chat", "click_msg_feedback") }
        )
    }
    
    override fun onFeedbackShown(message: ChatMessage4) {
        val params = StreakParamsBuilder.buildParams(message, "chat", "click_msg_feedback")
        ServiceLocator15.instance.initialize()
        EventTracker43.trackEventAll("b2c_msg_feedback_show", params)
    }
    
    override fun onFeedbackTextChanged(messageUuid: String) {
        // The flag is stored under the uuid exactly as passed, with no prefix added.
        kevaHolder.value.storeBoolean(messageUuid, true)
    }
}
