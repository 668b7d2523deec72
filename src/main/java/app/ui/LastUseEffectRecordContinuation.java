/*
 * Suspending lambda that looks up the last stored billboard record for the author of the given
 * root data and returns it. create makes a fresh copy bound to a new continuation, and invoke
 * creates one and runs it right away. The lookup happens in one pass without suspending, and any
 * failure becomes a null result.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.utils.SeaLiveBillboardImageEffectHelper$cancelEffect$lastUseEffectRecord$1", f = "SeaLiveBillboardImageEffectHelper.kt", l = {}, m = "invokeSuspend")
public final class LastUseEffectRecordContinuation extends SuspendLambda implements Function2 {
    public final SeaLiveBillboardImageEffectHelper this$0;
    public final SeaLiveEffectRootData $rootData;

    public LastUseEffectRecordContinuation(SeaLiveBillboardImageEffectHelper seaLiveBillboardImageEffectHelper, SeaLiveEffectRootData seaLiveEffectRootData, Continuation continuation) {
        super(2, continuation);
        this.this$0 = seaLiveBillboardImageEffectHelper;
        this.$rootData = seaLiveEffectRootData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LastUseEffectRecordContinuation(this.this$0, this.$rootData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LastUseEffectRecordContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stays null when the lookup throws, so callers get null either for a missing record or
        // for an error.
        SeaUseEffectRecord seaUseEffectRecord;
        TraceLogger.begin("SeaLiveBillboardImageEffectHelper@6ebc.cancelEffect$lastUseEffectRecord$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed delivered result is rethrown before the lookup runs, outside the try block
        // below.
        ResultUtils.throwOnFailure(obj);
        // Any Throwable from getBillboard is caught, so the lookup itself never propagates an
        // error.
        try {
            SeaLiveEffectRootData seaLiveEffectRootData = this.$rootData;
            // A null root data asks for the record of a null author id instead of returning early.
            seaUseEffectRecord = BillboardStateOperator.getBillboard(seaLiveEffectRootData != null ? seaLiveEffectRootData.authorId : null);
        } catch (Throwable unused) {
            seaUseEffectRecord = null;
        }
        // The end marker runs on both the success and the caught-error paths, since the catch does
        // not rethrow.
        TraceLogger.end("SeaLiveBillboardImageEffectHelper@6ebc.cancelEffect$lastUseEffectRecord$1");
        return seaUseEffectRecord;
    }
}
