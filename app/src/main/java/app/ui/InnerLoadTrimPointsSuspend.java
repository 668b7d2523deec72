/*
 * A two-argument suspend lambda that captures no state. create builds a fresh copy bound to the
 * given continuation. invokeSuspend checks the resumed value for a failure and returns null, doing
 * nothing else between its begin and end trace calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectUIComponent$innerLoadTrimPoints$result$1$2", f = "LyricStickerEffectUIComponent.kt", l = {}, m = "invokeSuspend")
public final class InnerLoadTrimPointsSuspend extends SuspendLambda implements Function2 {
    // The arity 2 passed to the superclass matches the Function2 contract that invoke implements.
    public InnerLoadTrimPointsSuspend(Continuation<? super InnerLoadTrimPointsSuspend> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored because the lambda captures nothing.
        return (Continuation<Unit>) (Continuation) new InnerLoadTrimPointsSuspend((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Builds a new instance for the continuation and runs its body with Unit; the body's
        // return value is not passed on, and null is returned.
        new InnerLoadTrimPointsSuspend((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints$result$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resumed value holds a failure, so the end trace below is reached only
        // on success.
        ResultKt.throwOnFailure(obj);
        TraceLogger.method_end("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints$result$1$2");
        return null;
    }
}
