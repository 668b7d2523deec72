/*
 * Runs as a coroutine body that asks a BillboardEffectService to apply a given effect to its
 * current resource and returns the service's Boolean result. The sticker id, the effect value and
 * a flag set to true go along with the effect. create copies the service, effect, sticker id and
 * effect value into a new instance for a fresh continuation. invoke runs that copy at once with
 * Unit. The call sits between TraceLogger begin and end calls that share one label.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.utils.BillboardImageEffectHelper$setEffect$result$1", f = "BillboardImageEffectHelper.kt", l = {}, m = "invokeSuspend")
public final class BillboardSetEffectResultJob extends SuspendLambda implements Function2 {
    public final BillboardEffectService helper;
    public final LiveEffect effect;
    // Sent as the fourth argument of tryApplyEffect.
    public final String stickerId;
    // Sent as the last argument of tryApplyEffect.
    public final String effectValue;

    public BillboardSetEffectResultJob(BillboardEffectService billboardEffectService, LiveEffect liveEffect, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.helper = billboardEffectService;
        this.effect = liveEffect;
        this.stickerId = str;
        this.effectValue = str2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillboardSetEffectResultJob(this.helper, this.effect, this.stickerId, this.effectValue, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BillboardSetEffectResultJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardImageEffectHelper@3558.setEffect$result$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the service is called.
        ResultKt.throwOnFailure(obj);
        BillboardEffectService billboardEffectService = this.helper;
        // Matches the cancel result job's call except in three places. Where cancel passes null,
        // false and null, this passes stickerId, true and effectValue. The resource id is read
        // when the coroutine runs.
        Boolean boolValueOf = billboardEffectService.tryApplyEffect(billboardEffectService.getCurrentResourceId(), this.effect, null, this.stickerId, true, this.effectValue);
        TraceLogger.end("BillboardImageEffectHelper@3558.setEffect$result$1");
        return boolValueOf;
    }
}
