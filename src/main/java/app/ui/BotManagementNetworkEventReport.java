/*
 * Sends one "im_bot_management_network_event" event per run, carrying the captured status code,
 * duration and action as string attributes through AutoReplyTracker.reportEvent. invoke copies the
 * captured values into a fresh instance through create and runs its body at once. Nothing is
 * deduplicated or suspended.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportBotManagementNetworkEvent$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class BotManagementNetworkEventReport extends SuspendLambda implements Function2 {
    public final String $action;
    public final String $statusCode;
    public final long $timeMs;

    // Arguments arrive as status code, duration, action, which differs from the field declaration
    // order. create passes them back in that same argument order.
    public BotManagementNetworkEventReport(String str, long j, String str2, Continuation<? super BotManagementNetworkEventReport> continuation) {
        this.$statusCode = str;
        this.$timeMs = j;
        this.$action = str2;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BotManagementNetworkEventReport(this.$statusCode, this.$timeMs, this.$action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object second, Object third) {
        // The first argument is ignored. The body returns Unit.INSTANCE on its only path.
        return ((SuspendContinuation) (Object) create(second, (Continuation) third)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "IMSmartReplyAnalysis@3a3f.reportBotManagementNetworkEvent$1";
        TraceLogger.begin(str);
        COROUTINE_SUSPENDED.getCOROUTINE_SUSPENDED();
        ResultFrame.invoke(obj);
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        Pair[] pairArr = new Pair[3];
        String str2 = this.$statusCode;
        pairArr[0] = new Pair("status_code", str2);
        // The long is rendered in decimal, so 1500 becomes "1500". All three attribute values are
        // strings.
        String str3 = String.valueOf(this.$timeMs);
        pairArr[1] = new Pair("time_ms", str3);
        String str4 = this.$action;
        pairArr[2] = new Pair("action", str4);
        Map mapOfPairs = MapUtilsKt.mapOfPairs((Pair[]) pairArr);
        String str5 = "im_bot_management_network_event";
        autoReplyTracker.getClass();
        AutoReplyTracker.reportEvent(str5, mapOfPairs);
        Unit unit = Unit.INSTANCE;
        // The trace section opened at the start is ended before returning.
        TraceLogger.end(str);
        return unit;
    }
}
