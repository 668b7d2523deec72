/*
 * Continuation for a mapping flow's emit step. invokeSuspend saves the resumed value, flags label,
 * then hands a null value and itself to the collector's emit. Whatever emit returns, suspension
 * marker or value, goes straight back to the caller, with trace markers around it.
 */
package app.ui;

import Y.SwitchingCollector;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMPlaceholderViewAssem$onActualViewCreated$1$2$invokeSuspend$$inlined$map$1$2", f = "IMPlaceholderViewAssem.kt", l = {223}, m = "emit")
public final class ImPlaceholderViewCreatedEmitterAlt extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public ImPlaceholderViewCreatedEmitterAlt(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMPlaceholderViewAssem@b42f.onActualViewCreated$1$2$invokeSuspend$$inlined$map$1$2$1");
        result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention for telling a resume apart
        // from a first call.
        label |= Integer.MIN_VALUE;
        Object emitResult = collector.emit(null, this);
        TraceLogger.end("IMPlaceholderViewAssem@b42f.onActualViewCreated$1$2$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
