package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

/**
 * Copies the source progress into the target once per launch. It does not keep observing the
 * source.
 */
@_0myo(
        c = "com.ss.android.ugc.aweme.compliance.business.fundraiser.native.pages.fundraiser.FundraiserPageComposeKt$FundraiserPageScreen$7$1",
        f = "FundraiserPageCompose.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FundraiserProgressSync extends _0mlP implements Function2 {

    public final ValueHolder2<Float> source;
    public final MutableValueHolder<Float> target;

    public FundraiserProgressSync(
            ValueHolder2<Float> source,
            MutableValueHolder<Float> target,
            _03KS<? super FundraiserProgressSync> continuation
    ) {
        super(2, (_03KS) continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new FundraiserProgressSync(source, target, (_03KS) completion);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) this.create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("FundraiserPageComposeKt@f3c9.FundraiserPageScreen$7$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);

        // Copy source value into target
        float srcValue = ((Number) source.getValue()).floatValue();
        // A null source value throws at the unboxing above, before target changes. Every run
        // writes, even when the value is unchanged.
        target.setValue(srcValue);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FundraiserPageComposeKt@f3c9.FundraiserPageScreen$7$1");
        return unit;
    }
}
