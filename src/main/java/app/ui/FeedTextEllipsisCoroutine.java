/*
 * Coroutine body that returns, as a Boolean, whether the assembly's text is ellipsized, between
 * trace begin and end markers. create rebinds the captured assembly to a new completion. invoke
 * creates such an instance and runs it immediately with Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssem;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssem$searchMobShow$1$1$isTextEllipsized$1", f = "FeedSearchBottomBarAssem.kt", l = {}, m = "invokeSuspend")
public final class FeedTextEllipsisCoroutine extends _0mlP implements Function2 {
    public final FeedSearchBottomBarAssem assembly;

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("FeedSearchBottomBarAssem@54f7.searchMobShow$1$1$isTextEllipsized$1");
        _07td.LJFF();
        _0GeD.LIZIZ(suspendResult);
        // The coroutine's result is this Boolean rather than Unit, so the awaiting caller gets the
        // ellipsis state directly; a null from isTextEllipsized is returned as is.
        Boolean ellipsized = assembly.isTextEllipsized();
        TraceLogger.end("FeedSearchBottomBarAssem@54f7.searchMobShow$1$1$isTextEllipsized$1");
        return ellipsized;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value argument is not used by create; only the completion reaches the new instance.
        return ((a) (Object) create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FeedTextEllipsisCoroutine(FeedSearchBottomBarAssem assembly, _03KS<? super FeedTextEllipsisCoroutine> completion) {
        super(2, (_03KS) completion);
        this.assembly = assembly;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new FeedTextEllipsisCoroutine(assembly, (_03KS) completion);
    }
}
