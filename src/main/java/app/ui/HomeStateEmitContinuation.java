/*
 * Continuation object for StateCollector.emit; resuming it records the result, sets the top bit of
 * labelBits and re-enters emit with a null value and this continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem$onViewCreated$11$1$1", f = "MixStudioHomePageAssem.kt", l = 817, m = "emit")
public final class HomeStateEmitContinuation extends SuspendContinuationImpl {
    public final StateCollector collector;
    public Object result;
    public int labelBits;

    public HomeStateEmitContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioHomePageAssem@94b0.onViewCreated$11$1$1$emit$1");
        this.result = obj;
        this.labelBits |= 0x80000000;
        // Whatever emit returns is handed back as is, between the trace begin and end.
        Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("MixStudioHomePageAssem@94b0.onViewCreated$11$1$1$emit$1");
        return emitResult;
    }
}
