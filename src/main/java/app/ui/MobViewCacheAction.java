package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for SearchThreadManager.mobViewCache that runs the given action. */
@_0myo(c = "com.ss.android.ugc.aweme.search.performance.utils.SearchThreadManager$mobViewCache$1", f = "SearchThreadManager.kt", l = {}, m = "invokeSuspend")
public final class MobViewCacheAction extends _0mlP implements Function2 {

    // Shared by reference with every copy built by create.
    public final Function0<Unit> action;

    public MobViewCacheAction(Function0<Unit> action,
                              _03KS<? super MobViewCacheAction> c) {
        super(2, (_03KS) c);
        this.action = action;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // The value argument is dropped; each copy differs only in its completion.
        return (_03KS) new MobViewCacheAction(action, (_03KS<? super MobViewCacheAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // A new instance per call, so no run reuses another's completion.
        return ((MobViewCacheAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This label must stay identical in the end call below so the span closes.
        TraceLogger.begin("SearchThreadManager@b7bb.mobViewCache$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        action.invoke();
        TraceLogger.end("SearchThreadManager@b7bb.mobViewCache$1");
        return Unit.INSTANCE;
    }
}
