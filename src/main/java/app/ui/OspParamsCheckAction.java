package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for OSPLogger.logOSPParamsCheck that runs the given action. */
@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.OSPLogger$logOSPParamsCheck$1", f = "OSPLogger.kt", l = {}, m = "invokeSuspend")
public final class OspParamsCheckAction extends _0mlP implements Function2 {

    public final Function0<Unit> action;

    public OspParamsCheckAction(Function0<Unit> action,
                                _03KS<? super OspParamsCheckAction> c) {
        // Arity 2 matches the two-argument invoke below.
        super(2, (_03KS) c);
        this.action = action;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // Copies keep the same action and take the new completion; value is unused.
        return (_03KS) new OspParamsCheckAction(action, (_03KS<? super OspParamsCheckAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        return ((OspParamsCheckAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OSPLogger@ccb9.logOSPParamsCheck$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Runs between the begin and end trace calls, so its time falls inside the traced span.
        action.invoke();
        TraceLogger.end("OSPLogger@ccb9.logOSPParamsCheck$1");
        return Unit.INSTANCE;
    }
}
