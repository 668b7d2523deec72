/*
 * Runs as a coroutine body that stores a UseEffectRecord against the author id taken from
 * EffectRootData, through BillboardEffectRecordStore.setBillboard. create copies the helper,
 * record and data into a new instance for a fresh continuation. invoke runs that copy at once with
 * Unit. The store call sits between TraceLogger begin and end calls that share one label, and the
 * body returns Unit without suspending.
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

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.utils.BillboardImageEffectHelper$setEffect$3", f = "BillboardImageEffectHelper.kt", l = {}, m = "invokeSuspend")
public final class BillboardSetEffectJob extends SuspendLambda implements Function2 {
    public final BillboardEffectApplier helper;
    public final EffectRootData data;
    public final UseEffectRecord record;

    // Arguments arrive as helper, record, data, which is not the order the fields are declared in.
    // create passes them in this same order, so a change to either place must keep the two in
    // step.
    public BillboardSetEffectJob(BillboardEffectApplier billboardEffectApplier, UseEffectRecord useEffectRecord, EffectRootData effectRootData, Continuation continuation) {
        super(2, continuation);
        this.helper = billboardEffectApplier;
        this.record = useEffectRecord;
        this.data = effectRootData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillboardSetEffectJob(this.helper, this.record, this.data, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BillboardSetEffectJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardImageEffectHelper@3558.setEffect$3");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before anything is stored.
        ResultKt.throwOnFailure(obj);
        // data must be non-null here: its authorId is read with no check, so a null data throws
        // NullPointerException. The cancel job checks for null at this point.
        BillboardEffectRecordStore.setBillboard(this.record, this.data.authorId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BillboardImageEffectHelper@3558.setEffect$3");
        return unit;
    }
}
