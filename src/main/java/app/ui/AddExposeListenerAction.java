package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for SearchTopBarAssem.addExposeListener that runs the given action. */
@_0myo(c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.ui.SearchTopBarAssem$addExposeListener$1", f = "SearchTopBarAssem.kt", l = {}, m = "invokeSuspend")
public final class AddExposeListenerAction extends _0mlP implements Function2 {

    // Captured once and passed unchanged into every copy.
    public final Function0<Unit> action;

    public AddExposeListenerAction(Function0<Unit> action,
                                   _03KS<? super AddExposeListenerAction> c) {
        super(2, (_03KS) c);
        this.action = action;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // Only the completion changes between copies; the value argument plays no part.
        return (_03KS) new AddExposeListenerAction(action, (_03KS<? super AddExposeListenerAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        return ((AddExposeListenerAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Begin and end share one label; changing one without the other breaks the pairing.
        TraceLogger.begin("SearchTopBarAssem@8a87.addExposeListener$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Runs inside the traced span, after _0GeD.LIZIZ has been given the result.
        action.invoke();
        TraceLogger.end("SearchTopBarAssem@8a87.addExposeListener$1");
        return Unit.INSTANCE;
    }
}
