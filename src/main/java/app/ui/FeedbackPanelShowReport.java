/*
 * Coroutine body that reports the AI smart-reply feedback reason panel being shown. It derives the
 * same context as the click report: chat type from the social IM conversation store, follow status
 * from ChatUtils, feedback role from the panel type, and an enter method with a long_press
 * default. It then tracks one show event with seven parameters after ensuring analytics
 * initialization. Unlike the click report, it carries only the config and no reason, button or
 * text-feedback values.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.FeedbackPanelConfig;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyFeedbackAnalysis$reportFeedbackReasonPanelShow$1", f = "IMSmartReplyFeedbackAnalysis.kt", l = {}, m = "invokeSuspend")
public final class FeedbackPanelShowReport extends SuspendLambda implements Function2 {
    public final FeedbackPanelConfig config;

    public FeedbackPanelShowReport(FeedbackPanelConfig config, Continuation<? super FeedbackPanelShowReport> continuation) {
        super(2, (Continuation) continuation);
        this.config = config;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) new FeedbackPanelShowReport(this.config, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation create = create(obj, (Continuation) obj2);
        return ((FeedbackPanelShowReport) create).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyFeedbackAnalysis@e3de.reportFeedbackReasonPanelShow$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String conversationId = config.conversationId;
        Conversation conversation = ConversationStore2.Companion.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId);
        String chatType;
        // Falls back to private when the store has no conversation for the id, so the event is
        // still sent.
        if (conversation != null) {
            AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
            chatType = tracker.getChatType(conversation);
        } else {
            chatType = "private";
        }
        String followStatus = ChatUtils.instance.getFollowStatus(conversationId);
        FeedbackPanelConfig config = this.config;
        // CREATOR maps to creator, and any other panel type maps to user.
        String userRole = config.panelType == FeedbackPanelType.CREATOR ? "creator" : "user";
        String enterMethod = config.enterMethod;
        // Null or a0.LJJJ-true enter methods become long_press; e.g. a null config value is
        // reported as long_press.
        String enterMethodStr = (a0.LJJJ(enterMethod) || enterMethod == null) ? "long_press" : enterMethod;
        // The seven keys are all distinct, so no entry replaces another.
        Pair<? extends Object, String> params[] = new Pair[]{
            new Pair<>("enter_from", "chat"),
            new Pair<>("conversation_id", conversationId),
            new Pair<>("message_id", config.msgId),
            new Pair<>("chat_type", chatType),
            new Pair<>("relation_tag", followStatus),
            new Pair<>("feedback_role", userRole),
            new Pair<>("enter_method", enterMethodStr)
        };
        Map mapOfPairs = MapUtilsKt.mapOfPairs(params);
        // Initialization is checked on each run before the event is tracked.
        AnalyticsInitializer.instance.ensureInitialized();
        EventTracker43.trackEventAll("ttsocial_ai_feedback_reason_panel_show", mapOfPairs);
        Unit end = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyFeedbackAnalysis@e3de.reportFeedbackReasonPanelShow$1");
        return end;
    }
}
