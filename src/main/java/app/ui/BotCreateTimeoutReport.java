/*
 * Sends the "im_bot_create_timeout" event through AutoReplyTracker.reportEvent with an empty
 * attribute map, once per run. It is a coroutine body with no captured state and no suspension
 * point.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportBotCreateTimeout$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class BotCreateTimeoutReport extends SuspendLambda implements Function2 {

    public BotCreateTimeoutReport(Continuation<? super BotCreateTimeoutReport> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BotCreateTimeoutReport((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object second, Object third) {
        Continuation continuation = (Continuation) third;
        // This builds the new instance directly instead of going through create. Both paths give a
        // fresh instance bound to the given continuation, and the first argument is unused.
        return new BotCreateTimeoutReport(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "IMSmartReplyAnalysis@3a3f.reportBotCreateTimeout$1";
        TraceLogger.begin(str);
        COROUTINE_SUSPENDED.getCOROUTINE_SUSPENDED();
        ResultFrame.invoke(obj);
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        Map emptyMap = MapUtilsKt.emptyMap();
        String str2 = "im_bot_create_timeout";
        autoReplyTracker.getClass();
        // There is no deduplication, so every invocation sends one event.
        AutoReplyTracker.reportEvent(str2, emptyMap);
        Unit unit = Unit.INSTANCE;
        // The trace section begun above is closed before Unit is returned.
        TraceLogger.end(str);
        return unit;
    }
}
