/*
 * Resume handler for a mapping flow's emit step. It saves the incoming value, flags label, and
 * calls the collector's emit with a null value and itself. emit's return, which may be a
 * suspension marker, goes straight back out between trace markers.
 */
package app.ui;

import Y.SwitchingCollector;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTipAssem$subscribeToAnimateHeightWhenHasText$$inlined$map$1$2", f = "RecordTipAssem.kt", l = {223}, m = "emit")
public final class RecordTipHasTextEmitter extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public RecordTipHasTextEmitter(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordTipAssem@3f7d.subscribeToAnimateHeightWhenHasText$$inlined$map$1$2$1");
        result = obj;
        // Under the Kotlin coroutine convention the sign bit tells emit this is a resume, not a
        // fresh call.
        label |= Integer.MIN_VALUE;
        Object emitResult = collector.emit(null, this);
        TraceLogger.end("RecordTipAssem@3f7d.subscribeToAnimateHeightWhenHasText$$inlined$map$1$2$1");
        return emitResult;
    }
}
