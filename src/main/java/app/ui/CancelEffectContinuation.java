/*
 * Suspending lambda that clears the stored billboard for the author of the given root data by
 * calling setBillboard with null. create binds a fresh copy to a new continuation, and invoke
 * creates one and runs it at once with Unit. invokeSuspend does all its work in one pass with no
 * suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.utils.SeaLiveBillboardImageEffectHelper$cancelEffect$2", f = "SeaLiveBillboardImageEffectHelper.kt", l = {}, m = "invokeSuspend")
public final class CancelEffectContinuation extends SuspendLambda implements Function2 {
    public final SeaLiveBillboardImageEffectHelper this$0;
    public final SeaLiveEffectRootData $rootData;

    public CancelEffectContinuation(SeaLiveBillboardImageEffectHelper seaLiveBillboardImageEffectHelper, SeaLiveEffectRootData seaLiveEffectRootData, Continuation continuation) {
        super(2, continuation);
        this.this$0 = seaLiveBillboardImageEffectHelper;
        this.$rootData = seaLiveEffectRootData;
    }

    // Each start needs its own instance, so the captured helper and root data are copied into a
    // new lambda.
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CancelEffectContinuation(this.this$0, this.$rootData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelEffectContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveBillboardImageEffectHelper@6ebc.cancelEffect$2");
        // The suspend marker is fetched but unused because this body has nothing to wait for.
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows first if the delivered result is a failure, so no state is changed in that
        // case.
        ResultUtils.throwOnFailure(obj);
        SeaLiveEffectRootData seaLiveEffectRootData = this.$rootData;
        // A null root data still clears, passing null as the author id instead of skipping the
        // call.
        BillboardStateOperator.setBillboard(null, seaLiveEffectRootData != null ? seaLiveEffectRootData.authorId : null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaLiveBillboardImageEffectHelper@6ebc.cancelEffect$2");
        return unit;
    }
}
