/*
 * Continuation for the emit step of a mapping flow. invokeSuspend stores the resumed value in
 * result, marks label, and calls the collector's emit with a null value and this continuation. It
 * returns whatever emit returns, a suspension marker included, with trace markers around the call.
 */
package app.ui;

import Y.SwitchingCollector;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMPlaceholderViewAssem$onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2", f = "IMPlaceholderViewAssem.kt", l = {223}, m = "emit")
public final class ImPlaceholderViewCreatedEmitter extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public ImPlaceholderViewCreatedEmitter(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMPlaceholderViewAssem@b42f.onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2$1");
        result = obj;
        // Following the Kotlin coroutine convention, the sign bit of label marks this call as a
        // resume rather than a fresh entry.
        label |= Integer.MIN_VALUE;
        Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("IMPlaceholderViewAssem@b42f.onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
