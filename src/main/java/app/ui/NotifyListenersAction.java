package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._02mF;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for ViewHolderState.StateProperty.notifyListeners that hands the value to one listener, reporting any exception. */
@_0myo(c = "com.ss.android.ugc.aweme.search.lynx.core.utils.ViewHolderState$StateProperty$notifyListeners$1$1", f = "ViewHolderState.kt", l = {}, m = "invokeSuspend")
public final class NotifyListenersAction extends _0mlP implements Function2<_02mF, _03KS<? super Unit>, Object> {

    public final Function1<Object, Unit> listener;
    // Held for every copy; create never replaces it.
    public final Object value;

    public NotifyListenersAction(Object value, _03KS c,
                                 Function1 listener) {
        super(2, c);
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // The value parameter shadows the field; this.value keeps the stored one, and the scope
        // argument is dropped.
        return (_03KS) new NotifyListenersAction(this.value, (_03KS) completion,
                listener);
    }

    @Override
    public final Object invoke(_02mF scope, _03KS<? super Unit> completion) {
        // Typed invoke: the scope goes to create, which ignores it.
        return ((NotifyListenersAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ViewHolderState$StateProperty@a4c9.notifyListeners$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Catching here keeps one listener's exception from skipping the trace end and the Unit
        // return; throwables that are not an Exception still propagate.
        try {
            listener.invoke(value);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
        TraceLogger.end("ViewHolderState$StateProperty@a4c9.notifyListeners$1$1");
        return Unit.INSTANCE;
    }
}
