/*
 * Holds the suspended state of AITheaterProfileServiceImpl.reallyNavigateProfileRecordScreen
 * across its suspension points: five saved values ending with a Function0, the resume label and
 * the last result. Resuming it wraps the call in trace markers and re-enters the method with
 * itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.service.AITheaterProfileServiceImpl;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.service.AITheaterProfileServiceImpl", f = "AITheaterProfileServiceImpl.kt", l = {306, 309}, m = "reallyNavigateProfileRecordScreen")
public final class ReallyNavigateContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Function0 L$4;
    public int label;
    public Object result;
    public final AITheaterProfileServiceImpl this$0;

    public ReallyNavigateContinuation(AITheaterProfileServiceImpl service, Continuation<? super ReallyNavigateContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AITheaterProfileServiceImpl@d6e1.reallyNavigateProfileRecordScreen$1");
        this.result = result;
        // Sets label's top bit and re-enters with null for all five ordinary arguments and this
        // object as the continuation.
        this.label |= 0x80000000;
        Object outcome = this.this$0.reallyNavigateProfileRecordScreen(null, null, null, null, null, this);
        TraceLogger.end("AITheaterProfileServiceImpl@d6e1.reallyNavigateProfileRecordScreen$1");
        return outcome;
    }
}
