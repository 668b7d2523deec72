/*
 * Runs as a coroutine body that clears the stored billboard record for an author by passing null
 * as the record to BillboardEffectRecordStore.setBillboard. create copies the captured helper and
 * data into a new instance bound to a fresh continuation. invoke builds that copy and runs
 * invokeSuspend on it at once with Unit. invokeSuspend does its one store call between TraceLogger
 * begin and end calls that share a label. Nothing in the body suspends, so it finishes in a single
 * pass and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.utils.BillboardImageEffectHelper$cancelEffect$2", f = "BillboardImageEffectHelper.kt", l = {}, m = "invokeSuspend")
public final class BillboardCancelEffectJob extends SuspendLambda implements Function2 {
    public final BillboardEffectApplier helper;
    public final EffectRootData data;

    public BillboardCancelEffectJob(BillboardEffectApplier billboardEffectApplier, EffectRootData effectRootData, Continuation continuation) {
        super(2, continuation);
        this.helper = billboardEffectApplier;
        this.data = effectRootData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillboardCancelEffectJob(this.helper, this.data, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BillboardCancelEffectJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardImageEffectHelper@3558.cancelEffect$2");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds a failure, it is rethrown here before the store is touched.
        ResultKt.throwOnFailure(obj);
        EffectRootData effectRootData = this.data;
        // A null data is still accepted: setBillboard is then called with a null author id as well
        // as a null record.
        BillboardEffectRecordStore.setBillboard(null, effectRootData != null ? effectRootData.authorId : null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BillboardImageEffectHelper@3558.cancelEffect$2");
        return unit;
    }
}
