/*
 * Coroutine body that reports a click on an AI assistant message at most once per message id. When
 * run, it records the id in AutoReplyTracker's shared reported-id set while holding that set's
 * lock, returns early if the id was already there, and otherwise sends one tracker event carrying
 * a fixed enter_from value and the message id. Begin and end trace markers wrap the work on both
 * exit paths.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIAsstMessageBtnClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class AiAsstMessageBtnClickReport extends SuspendLambda implements Function2 {
    public final String messageId;

    public AiAsstMessageBtnClickReport(String messageId, Continuation<? super AiAsstMessageBtnClickReport> continuation) {
        super(2, (Continuation) continuation);
        this.messageId = messageId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the captured message id into a new instance bound to the given
        // continuation, and invoke runs that copy, so each launch works on its own instance.
        return (Continuation<Unit>) new AiAsstMessageBtnClickReport(this.messageId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation create = create(obj, (Continuation) obj2);
        return ((AiAsstMessageBtnClickReport) create).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAIAsstMessageBtnClick$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Set<String> reportedIds = AutoReplyTracker.reportedMessageIds;
        synchronized (reportedIds) {
            // add returns false for an id already present, which ends the call without reporting;
            // a null id is recorded under the same key as an empty one, so the two count as a
            // single id.
            if (!reportedIds.add(messageId != null ? messageId : "")) {
                Unit end = Unit.INSTANCE;
                TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstMessageBtnClick$1");
                return end;
            }
        }
        AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
        Pair<? extends Object, String> params[] = new Pair[]{
            new Pair<>("enter_from", "notification_page"),
            new Pair<>("message_id", messageId)
        };
        Map mapOfPairs = MapUtilsKt.mapOfPairs(params);
        tracker.reportEvent("ttsocial_aiasst_message_btn_click", mapOfPairs);
        Unit end = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstMessageBtnClick$1");
        return end;
    }
}
