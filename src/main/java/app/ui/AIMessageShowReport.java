/*
 * Reports an AI-message show event at most once per message id, as a coroutine body that runs to
 * completion without suspending. invoke copies the captured message into a fresh instance through
 * create and runs invokeSuspend. invokeSuspend checks SmartReplyServiceImpl.isKeywordBlocked for
 * the message's conversation, records the msgId in the static set
 * AutoReplyTracker.aiMessageShownIds, and sends "ttsocial_aiasst_message_show" through
 * AutoReplyTracker.reportEvent only when that id was new.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIMessageShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class AIMessageShowReport extends SuspendLambda implements Function2 {
    // The captured message supplies three values: its conversation id for the gate, its msgId for
    // deduplication, and its uuid for the reported message_id.
    public final ChatMessage4 $message;

    public AIMessageShowReport(ChatMessage4 chatMessage4, Continuation<? super AIMessageShowReport> continuation) {
        this.$message = chatMessage4;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AIMessageShowReport(this.$message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object second, Object third) {
        // create ignores the first argument. Every return in the body yields Unit.INSTANCE, never
        // the suspension marker.
        return ((SuspendContinuation) (Object) create(second, (Continuation) third)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "IMSmartReplyAnalysis@3a3f.reportAIMessageShow$1";
        TraceLogger.begin(str);
        COROUTINE_SUSPENDED.getCOROUTINE_SUSPENDED();
        ResultFrame.invoke(obj);
        // Work continues only when isKeywordBlocked returns true. Otherwise the id is not
        // recorded, so a later call can still report it.
        if (!SmartReplyServiceImpl.INSTANCE.isKeywordBlocked(this.$message.getConversationId())) {
            Unit unit5 = Unit.INSTANCE;
            TraceLogger.end(str);
            return unit5;
        }
        Set<Long> aiMessageShownIds = AutoReplyTracker.aiMessageShownIds;
        ChatMessage4 chatMessage42 = this.$message;
        // Only the first show of a message is reported
        boolean added;
        // The set is static and shared by every instance, so add runs under its lock. add returns
        // false for an id already present, so a second show of msgId 42 is dropped. The id is
        // recorded before reportEvent runs, so it stays marked even if that call throws.
        synchronized (aiMessageShownIds) {
            added = aiMessageShownIds.add(BoxingUtils.boxLong(chatMessage42.getMsgId()));
        }
        if (!added) {
            Unit unit4 = Unit.INSTANCE;
            TraceLogger.end(str);
            return unit4;
        }
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("enter_from", "notification_page");
        // message_id carries the uuid string, not the numeric msgId used as the deduplication key.
        String str2 = this.$message.getUuid().toString();
        pairArr[1] = new Pair("message_id", str2);
        Map mapOfPairs = MapUtilsKt.mapOfPairs((Pair[]) pairArr);
        String str3 = "ttsocial_aiasst_message_show";
        autoReplyTracker.getClass();
        AutoReplyTracker.reportEvent(str3, mapOfPairs);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit2;
    }
}
