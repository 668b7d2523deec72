/*
 * Continuation driving a mapping flow's emit step. On resume it records the value in result, flags
 * label, and calls the collector's emit with null and itself. Whatever emit returns, including a
 * suspension marker, is returned between trace markers.
 */
package app.ui;

import Y.SwitchingCollector;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTipAssem$subscribeToAnimateHeightWhenVisible$$inlined$map$1$2", f = "RecordTipAssem.kt", l = {223}, m = "emit")
public final class RecordTipAnimateHeightEmitter extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public RecordTipAnimateHeightEmitter(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordTipAssem@3f7d.subscribeToAnimateHeightWhenVisible$$inlined$map$1$2$1");
        result = obj;
        // The sign bit follows the Kotlin coroutine convention that separates a resume from a
        // fresh call.
        label |= Integer.MIN_VALUE;
        Object emitResult = collector.emit(null, this);
        TraceLogger.end("RecordTipAssem@3f7d.subscribeToAnimateHeightWhenVisible$$inlined$map$1$2$1");
        return emitResult;
    }
}
