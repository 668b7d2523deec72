package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for OSPLogger.logBillInfoStartEvents that runs the given action. */
@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.OSPLogger$logBillInfoStartEvents$1", f = "OSPLogger.kt", l = {}, m = "invokeSuspend")
public final class BillInfoStartEventsAction extends _0mlP implements Function2 {

    // Shared unchanged with every copy from create.
    public final Function0<Unit> action;

    public BillInfoStartEventsAction(Function0<Unit> action,
                                     _03KS<? super BillInfoStartEventsAction> c) {
        super(2, (_03KS) c);
        this.action = action;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // value plays no part; each copy differs only in its completion.
        return (_03KS) new BillInfoStartEventsAction(action, (_03KS<? super BillInfoStartEventsAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        return ((BillInfoStartEventsAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keep this label distinct from the GeneralOspLogger variant and identical in the end
        // call.
        TraceLogger.begin("OSPLogger@ccb9.logBillInfoStartEvents$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Runs inside the traced span, after _0GeD.LIZIZ has been given the result.
        action.invoke();
        TraceLogger.end("OSPLogger@ccb9.logBillInfoStartEvents$1");
        return Unit.INSTANCE;
    }
}
