/*
 * Suspend lambda that reports to a TrimPointsCallback. create stores its first argument in result.
 * invoke runs such a copy with Unit. The body calls the callback with null and then returns the
 * stored argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectUIComponent$innerLoadTrimPoints$result$1$1", f = "LyricStickerEffectUIComponent.kt", l = {}, m = "invokeSuspend")
public final class InnerLoadTrimPointsResultSuspend extends SuspendLambda implements Function2 {
    // Set by create from the value invoke was called with; an instance made by the constructor
    // alone keeps it null.
    public Object result;
    public final TrimPointsCallback resolver;

    public InnerLoadTrimPointsResultSuspend(TrimPointsCallback callback, Continuation<? super InnerLoadTrimPointsResultSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.resolver = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        InnerLoadTrimPointsResultSuspend innerLoadTrimPointsResultSuspend = new InnerLoadTrimPointsResultSuspend(this.resolver, (Continuation) continuation);
        // Copying obj here lets invokeSuspend hand back the same value invoke received.
        innerLoadTrimPointsResultSuspend.result = obj;
        return (Continuation<Unit>) (Continuation) innerLoadTrimPointsResultSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((InnerLoadTrimPointsResultSuspend) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints$result$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value holds a failure, before the callback is reached.
        ResultUtils.throwOnFailure(obj);
        Object coroutineScope = this.result;
        // The callback receives null regardless of what result holds.
        this.resolver.onResult(null);
        TraceLogger.method_end("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints$result$1$1");
        return coroutineScope;
    }
}
