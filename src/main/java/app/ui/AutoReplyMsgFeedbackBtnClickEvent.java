/*
 * Reports a feedback button click on an auto-reply message, gathering most fields from the message
 * and its conversation. invokeSuspend looks the conversation up in the store for the social IM
 * business type by the message's conversation id. It then derives the chat type, reply message id,
 * recipient setting and feedback role, and passes nine keys to AutoReplyTracker.track. Inbox mode
 * and click type come straight from the constructor.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIAsstAutoReplyMsgFeedbackBtnClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class AutoReplyMsgFeedbackBtnClickEvent extends CoroutineLambda implements Function2 {
    public final ChatMessage4 $messageInfo;
    public final String $inboxMode;
    public final String $clickType;

    public AutoReplyMsgFeedbackBtnClickEvent(ChatMessage4 messageInfo, String inboxMode, String clickType, ContinuationRef<? super AutoReplyMsgFeedbackBtnClickEvent> completion) {
        super(2, (ContinuationRef) completion);
        $messageInfo = messageInfo;
        $inboxMode = inboxMode;
        $clickType = clickType;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // Ignores value and copies the message, inbox mode and click type into a new instance for
        // the given completion.
        return (ContinuationRef<Unit>) (ContinuationRef) new AutoReplyMsgFeedbackBtnClickEvent($messageInfo, $inboxMode, $clickType, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) create(p1, (ContinuationRef<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAIAsstAutoReplyMsgFeedbackBtnClick$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        String conversationId = $messageInfo.getConversationId();
        // getConversation may return null, and only a non-null conversation is handed to
        // getChatType below.
        Conversation3 conversation = ConversationStore2.Companion.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId);
        // Without a stored conversation the chat is reported as private
        String chatType = "private";
        if (conversation != null) {
            AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
            // The tracker derives the chat type from the stored conversation, which replaces the
            // private default.
            chatType = AutoReplyTracker.getChatType(conversation);
        }
        String uuid = $messageInfo.getUuid();
        // Calling toString on a null uuid throws NullPointerException, which stops the report
        // before anything is tracked.
        uuid.toString();
        String replyMsgId = MessageReplyHelper.getReplyMessageId($messageInfo);
        // The long setting keyed by this conversation id is sent as decimal text. For example, 42
        // becomes "42".
        String toUserId = String.valueOf(ImSettingsHelper.getSettingLong(conversationId));
        boolean isSelfSent = MessageHelper2.isSelfSent($messageInfo);
        // Messages accepted by isSelfSent are reported with the creator role, and all others with
        // the user role.
        String feedbackRole = isSelfSent ? "creator" : "user";
        AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
        Map<String, String> mapOfPairs = MapUtilsKt.mapOfPairs(
                new Pair("enter_from", "chat"),
                new Pair("chat_type", chatType),
                new Pair("inbox_mode", $inboxMode),
                new Pair("message_id", uuid),
                new Pair("reply_message_id", replyMsgId),
                new Pair("to_user_id", toUserId),
                new Pair("click_type", $clickType),
                new Pair("conversation_id", conversationId),
                new Pair("feedback_role", feedbackRole));
        AutoReplyTracker.track("ttsocial_aiasst_autoreply_msg_feedback_btn_click", mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstAutoReplyMsgFeedbackBtnClick$1");
        return unit;
    }
}
