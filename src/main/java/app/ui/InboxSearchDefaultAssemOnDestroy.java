/*
 * Coroutine body that hands the recent-search cache invalidation to CoroutineLauncher4.launch on
 * the repository's scope, then returns Unit. The invalidation runs as its own block on that scope,
 * not inline in this body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0CUF;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchDefaultAssem$onDestroy$1", f = "InboxSearchDefaultAssem.kt", l = {}, m = "invokeSuspend")
public final class InboxSearchDefaultAssemOnDestroy extends _0mlP implements Function2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        // The same label string is passed here and to _0CUF.LIZIZ before returning; keep both
        // identical if one changes.
        _0CUF.LIZ("InboxSearchDefaultAssem@79d9.onDestroy$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        InboxSearchRecentRepository.instance.getClass();
        // The repository's scope is built over Dispatchers2.ioDispatcher, the same scope its own
        // work uses.
        CoroutineLauncher4.launch(InboxSearchRecentRepository.scope, null, null, new InboxSearchRecentRepositoryInValidCache(null), 3);
        Unit unit = Unit.INSTANCE;
        _0CUF.LIZIZ("InboxSearchDefaultAssem@79d9.onDestroy$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _03KS completion = (_03KS) obj2;
        // invoke ignores its first argument, builds a fresh instance from the completion and runs
        // its body with Unit.
        return (Object)(new InboxSearchDefaultAssemOnDestroy(completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public InboxSearchDefaultAssemOnDestroy(_03KS<? super InboxSearchDefaultAssemOnDestroy> completion) {
        super(2, completion);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        // create also ignores its first argument, since this block captures no values.
        _03KS<Unit> continuation = (_03KS<Unit>) (_03KS) new InboxSearchDefaultAssemOnDestroy((_03KS) completion);
        return continuation;
    }
}
