/*
 * Resumes the emit step of a mapping flow. The resumed value goes into result and label is
 * flagged. The collector's emit is then called with null and this continuation, and its return
 * value, possibly a suspension marker, is passed back between trace markers.
 */
package app.ui;

import Y.SwitchingCollector;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.misc.MixStudioViewAssem$onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2", f = "MixStudioViewAssem.kt", l = {223}, m = "emit")
public final class MixStudioViewEmitter extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public MixStudioViewEmitter(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioViewAssem@8504.onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2$1");
        result = obj;
        // Per the Kotlin coroutine convention, the sign bit in label signals a resume rather than
        // a new entry.
        label |= Integer.MIN_VALUE;
        Object emitResult = collector.emit(null, this);
        TraceLogger.end("MixStudioViewAssem@8504.onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
