/*
 * Copies the current float from source into target once per run, keeping a mutable holder in step
 * with a read-only one. create builds a new instance over the same two holders for each
 * completion. invoke runs create followed by invokeSuspend with Unit. Nothing suspends, so the
 * copy happens synchronously within invoke.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
        c = "com.ss.android.ugc.aweme.compliance.business.fundraiser.native.pages.fundraiser.FundraiserPageComposeKt$FundraiserPageScreen$7$1",
        f = "FundraiserPageCompose.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FundraiserProgressSync extends SuspendLambda implements Function2 {

    // Read-only side; its value is unboxed through Number before being written to target.
    public final ValueHolder2<Float> source;
    public final MutableValueHolder<Float> target;

    public FundraiserProgressSync(
            ValueHolder2<Float> source,
            MutableValueHolder<Float> target,
            Continuation<? super FundraiserProgressSync> continuation
    ) {
        super(2, (Continuation) continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FundraiserProgressSync(source, target, (Continuation) completion);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((FundraiserProgressSync) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The matching end call is reached only when the copy completes without throwing.
        TraceLogger.begin("FundraiserPageComposeKt@f3c9.FundraiserPageScreen$7$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Stops with the failure before either holder is touched.
        ResultKt.throwOnFailure(result);

        // Copy source value into target
        float srcValue = ((Number) source.getValue()).floatValue();
        // Receives the autoboxed float, and the write happens on every run, because nothing
        // compares it with target's current value.
        target.setValue(srcValue);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FundraiserPageComposeKt@f3c9.FundraiserPageScreen$7$1");
        return unit;
    }
}
