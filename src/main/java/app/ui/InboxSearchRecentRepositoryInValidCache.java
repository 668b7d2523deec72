/*
 * Coroutine body that empties both in-memory recent lists and resets both loaded flags, so the
 * next keyword or contact request reads Keva again. Stored data is left untouched; only the cache
 * is dropped.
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

@_0myo(c = "com.ss.android.ugc.aweme.inbox.search.repository.InboxSearchRecentRepository$inValidCache$1", f = "InboxSearchRecentRepository.kt", l = {}, m = "invokeSuspend")
public final class InboxSearchRecentRepositoryInValidCache extends _0mlP implements Function2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        _0CUF.LIZ("InboxSearchRecentRepository@1b61.inValidCache$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        int logLevel = LogSettings.level;
        Logger2.info("InboxSearchRecentRepository", "inValidCache()");
        // Cleared in place, so lists returned earlier by the list jobs become empty too.
        InboxSearchRecentRepository.recentKeywordList.clear();
        InboxSearchRecentRepository.recentUserList.clear();
        // Resetting the flags forces the reload. Clearing alone would leave both loaders returning
        // early with empty lists.
        InboxSearchRecentRepository.usersLoaded = false;
        InboxSearchRecentRepository.keywordsLoaded = false;
        Unit unit = Unit.INSTANCE;
        _0CUF.LIZIZ("InboxSearchRecentRepository@1b61.inValidCache$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _03KS completion = (_03KS) obj2;
        // invoke ignores its first argument and runs a fresh instance with Unit.
        return (Object)(new InboxSearchRecentRepositoryInValidCache(completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public InboxSearchRecentRepositoryInValidCache(_03KS<? super InboxSearchRecentRepositoryInValidCache> completion) {
        super(2, completion);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        _03KS<Unit> continuation = (_03KS<Unit>) (_03KS) new InboxSearchRecentRepositoryInValidCache((_03KS) completion);
        return continuation;
    }
}
