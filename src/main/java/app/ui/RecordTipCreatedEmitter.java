/*
 * Continuation for the emit step of a mapping flow. invokeSuspend keeps the resumed value in
 * result, flags label, and calls the collector's emit with null and this continuation. It returns
 * emit's result unchanged, suspension marker included, between trace markers.
 */
package app.ui;

import Y.SwitchingCollector;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTipAssem$onActualViewCreated$2$invokeSuspend$$inlined$map$1$2", f = "RecordTipAssem.kt", l = {223}, m = "emit")
public final class RecordTipCreatedEmitter extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public RecordTipCreatedEmitter(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordTipAssem@3f7d.onActualViewCreated$2$invokeSuspend$$inlined$map$1$2$1");
        result = obj;
        // The sign bit marks a resume under the Kotlin coroutine convention, rather than a first
        // entry.
        label |= Integer.MIN_VALUE;
        Object emitResult = collector.emit(null, this);
        TraceLogger.end("RecordTipAssem@3f7d.onActualViewCreated$2$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
