package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for MinisCouponViewModel.fetchData that always yields true. */
@_0myo(c = "com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponViewModel$fetchData$3$1", f = "MinisCouponViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchDataResultAction extends _0mlP implements Function2 {

    public FetchDataResultAction(_03KS<? super FetchDataResultAction> c) {
        // Arity 2 matches the two-argument invoke.
        super(2, (_03KS) c);
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new FetchDataResultAction((_03KS<? super FetchDataResultAction>) completion);
    }

    @Override
    public final Object invoke(Object value, Object c) {
        _03KS continuation = (_03KS) c;
        // Builds the instance directly instead of through create; the value argument is ignored.
        return new FetchDataResultAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MinisCouponViewModel@376a.fetchData$3$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Always true, whatever the input; returned boxed as a Boolean.
        Boolean value = true;
        TraceLogger.end("MinisCouponViewModel@376a.fetchData$3$1");
        return value;
    }
}
