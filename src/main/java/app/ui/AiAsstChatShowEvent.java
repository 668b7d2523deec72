/*
 * Reports the AI assistant chat show event as a two-argument coroutine body, and skips
 * conversation ids already present in a shared set. invoke builds a fresh instance through create,
 * carrying the conversation id, inbox mode and top flag, then runs invokeSuspend with Unit.
 * invokeSuspend reads and updates the static set AutoReplyTracker.shownAiAsstChatIds, so every
 * instance shares one record of which conversations were already reported.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIAsstChatShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class AiAsstChatShowEvent extends CoroutineLambda implements Function2 {
    public final boolean $isTop;
    public final String $conversationId;
    public final String $inboxMode;

    public AiAsstChatShowEvent(String conversationId, String inboxMode, boolean isTop, ContinuationRef<? super AiAsstChatShowEvent> completion) {
        super(2, (ContinuationRef) completion);
        $conversationId = conversationId;
        $inboxMode = inboxMode;
        $isTop = isTop;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        return (ContinuationRef<Unit>) (ContinuationRef) new AiAsstChatShowEvent($conversationId, $inboxMode, $isTop, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) create(p1, (ContinuationRef<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAIAsstChatShow$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The show event is reported only once per conversation
        Set<String> shownAiAsstChatIds = AutoReplyTracker.shownAiAsstChatIds;
        // A repeat id closes the trace section before the early return. For example, a second call
        // for id "c1" returns Unit without tracking.
        if (shownAiAsstChatIds.contains($conversationId)) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstChatShow$1");
            return unit;
        }
        // The id is recorded before tracking, so if building the map or tracking throws, later
        // calls for this conversation still skip the event.
        shownAiAsstChatIds.add($conversationId);
        AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
        // isTop becomes "1" or "0", and enter_from is always the fixed notification page value.
        Map<String, String> mapOfPairs = MapUtilsKt.mapOfPairs(
                new Pair("inbox_mode", $inboxMode),
                new Pair("enter_from", "notification_page"),
                new Pair("is_top", $isTop ? "1" : "0"));
        AutoReplyTracker.track("ttsocial_aiasst_chat_show", mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstChatShow$1");
        return unit;
    }
}
