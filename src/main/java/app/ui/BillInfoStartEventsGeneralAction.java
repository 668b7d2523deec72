package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for GeneralOspLogger.logBillInfoStartEvents that runs the given action. */
@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.GeneralOspLogger$logBillInfoStartEvents$1", f = "GeneralOspLogger.kt", l = {}, m = "invokeSuspend")
public final class BillInfoStartEventsGeneralAction extends _0mlP implements Function2 {

    // Captured once and reused by every copy create makes.
    public final Function0<Unit> action;

    public BillInfoStartEventsGeneralAction(Function0<Unit> action,
                                            _03KS<? super BillInfoStartEventsGeneralAction> c) {
        super(2, (_03KS) c);
        this.action = action;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // The value argument is ignored; only the completion changes.
        return (_03KS) new BillInfoStartEventsGeneralAction(action, (_03KS<? super BillInfoStartEventsGeneralAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // A fresh copy per call keeps each run tied to its own completion.
        return ((BillInfoStartEventsGeneralAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keep this label distinct from the OSPLogger variant so the two spans can be told apart.
        TraceLogger.begin("GeneralOspLogger@b165.logBillInfoStartEvents$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        action.invoke();
        TraceLogger.end("GeneralOspLogger@b165.logBillInfoStartEvents$1");
        return Unit.INSTANCE;
    }
}
