/*
 * Three-argument suspend lambda that pairs an Effect with an extra value. invoke builds a fresh
 * instance bound to the given continuation, stores both arguments in its fields, and runs
 * invokeSuspend at once. invokeSuspend never suspends and returns Pair(effect, extra) between
 * begin and end trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent$observeExternalStickerChange$1$1", f = "FullWidthEffectCarouselComponent.kt", l = {}, m = "invokeSuspend")
public final class ExternalStickerChangeCollector extends SuspendLambda implements Function3 {
    public Effect effect;
    public Object extra;

    public ExternalStickerChangeCollector(Continuation<? super ExternalStickerChangeCollector> continuation) {
        // Arity 3 covers the effect, the extra value and the continuation.
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Effect effect = (Effect) obj;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each call's arguments in its own fields, so overlapping
        // calls do not overwrite one another.
        ExternalStickerChangeCollector externalStickerChangeCollector = new ExternalStickerChangeCollector(continuation);
        externalStickerChangeCollector.effect = effect;
        externalStickerChangeCollector.extra = obj2;
        return externalStickerChangeCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.observeExternalStickerChange$1$1");
        // The result is discarded, and the body has no suspension point, so the suspended marker
        // is never returned.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure, before any pair is built.
        ResultKt.throwOnFailure(result);
        Effect effect = this.effect;
        Object extra = this.extra;
        Pair pair = new Pair<>(effect, extra);
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.observeExternalStickerChange$1$1");
        return pair;
    }
}
