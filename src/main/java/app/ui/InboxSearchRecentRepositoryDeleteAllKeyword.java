/*
 * Coroutine body that empties the in-memory recent keyword list, then overwrites keyword_repo in
 * the current user's Keva repo with the serialized cleared list. keywordsLoaded is left as it was,
 * so a loaded cache stays in use and now holds nothing.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0CUF;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.search.repository.InboxSearchRecentRepository$deleteAllRecentKeyword$1", f = "InboxSearchRecentRepository.kt", l = {}, m = "invokeSuspend")
public final class InboxSearchRecentRepositoryDeleteAllKeyword extends _0mlP implements Function2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        _0CUF.LIZ("InboxSearchRecentRepository@1b61.deleteAllRecentKeyword$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        int logLevel = LogSettings.level;
        Logger2.info("InboxSearchRecentRepository", "clear recentKeyWordList");
        // Cleared in place, so a list handed out earlier by the keyword job also becomes empty.
        InboxSearchRecentRepository.recentKeywordList.clear();
        InboxSearchRecentRepository.instance.getClass();
        // The repo is resolved when this runs, so the write goes to whichever user is signed in at
        // that moment.
        Keva keva = InboxSearchRecentRepository.getKeva();
        String str = "keyword_repo";
        // The key is overwritten with the serialized empty list rather than removed.
        String value = JsonParseUtils.toJson(InboxSearchRecentRepository.recentKeywordList);
        keva.storeString(str, value);
        Unit unit = Unit.INSTANCE;
        _0CUF.LIZIZ("InboxSearchRecentRepository@1b61.deleteAllRecentKeyword$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _03KS completion = (_03KS) obj2;
        // invoke ignores its first argument and runs a fresh instance with Unit.
        return (Object)(new InboxSearchRecentRepositoryDeleteAllKeyword(completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public InboxSearchRecentRepositoryDeleteAllKeyword(_03KS<? super InboxSearchRecentRepositoryDeleteAllKeyword> completion) {
        super(2, completion);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        _03KS<Unit> continuation = (_03KS<Unit>) (_03KS) new InboxSearchRecentRepositoryDeleteAllKeyword((_03KS) completion);
        return continuation;
    }
}
