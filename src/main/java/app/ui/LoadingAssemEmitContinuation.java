/*
 * Continuation object used with SwitchingCollector.emit. When resumed, it keeps the resumed value
 * in result, flags label and calls emit again with itself as continuation, wrapped in trace begin
 * and end calls.
 */
package app.ui;

import Y.SwitchingCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.misc.LoadingAssem$onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2", f = "LoadingAssem.kt", l = 223, m = "emit")
public final class LoadingAssemEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public LoadingAssemEmitContinuation(SwitchingCollector switchingCollector,
                                        Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "LoadingAssem@66c6.onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // Integer.MIN_VALUE sets just the sign bit of label and leaves its lower bits alone.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end(
                "LoadingAssem@66c6.onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2$1");
        // emit's return value is handed straight back.
        return emit;
    }
}
