/*
 * Runs as a coroutine body that asks a BillboardEffectService to apply an effect to its current
 * resource and returns the Boolean the service gives back. The sticker id and effect value are
 * null and the flag argument is false. create copies the service and effect into a new instance
 * for a fresh continuation. invoke runs that copy straight away with Unit. The service call sits
 * between TraceLogger begin and end calls that share one label.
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

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.utils.BillboardImageEffectHelper$cancelEffect$result$1", f = "BillboardImageEffectHelper.kt", l = {}, m = "invokeSuspend")
public final class BillboardCancelEffectResultJob extends SuspendLambda implements Function2 {
    public final BillboardEffectService helper;
    public final LiveEffect effect;

    public BillboardCancelEffectResultJob(BillboardEffectService billboardEffectService, LiveEffect liveEffect, Continuation continuation) {
        super(2, continuation);
        this.helper = billboardEffectService;
        this.effect = liveEffect;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillboardCancelEffectResultJob(this.helper, this.effect, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BillboardCancelEffectResultJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardImageEffectHelper@3558.cancelEffect$result$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the service is called.
        ResultKt.throwOnFailure(obj);
        BillboardEffectService billboardEffectService = this.helper;
        // The resource id is read just before the call, so it is the one current when the
        // coroutine runs, not when the job was built. The Boolean result is passed back unchanged
        // as the coroutine's value.
        Boolean boolValueOf = billboardEffectService.tryApplyEffect(billboardEffectService.getCurrentResourceId(), this.effect, null, null, false, null);
        TraceLogger.end("BillboardImageEffectHelper@3558.cancelEffect$result$1");
        return boolValueOf;
    }
}
