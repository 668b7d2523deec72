/*
 * Coroutine body that empties the in-memory recent contact list, then overwrites user_repo in the
 * current user's Keva repo with the serialized cleared list. usersLoaded is left unchanged, so a
 * loaded cache keeps being used and now holds no contacts.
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

@_0myo(c = "com.ss.android.ugc.aweme.inbox.search.repository.InboxSearchRecentRepository$deleteAllRecentUser$1", f = "InboxSearchRecentRepository.kt", l = {}, m = "invokeSuspend")
public final class InboxSearchRecentRepositoryDeleteAllUser extends _0mlP implements Function2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        _0CUF.LIZ("InboxSearchRecentRepository@1b61.deleteAllRecentUser$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        int logLevel = LogSettings.level;
        Logger2.info("InboxSearchRecentRepository", "clear recentKeyWordList");
        // Cleared in place, so a list returned earlier by the contact job also becomes empty.
        InboxSearchRecentRepository.recentUserList.clear();
        InboxSearchRecentRepository.instance.getClass();
        // The repo is resolved here, so the user signed in at run time decides which store is
        // rewritten.
        Keva keva = InboxSearchRecentRepository.getKeva();
        String str = "user_repo";
        // The key is overwritten with the serialized empty list rather than removed.
        String value = JsonParseUtils.toJson(InboxSearchRecentRepository.recentUserList);
        keva.storeString(str, value);
        Unit unit = Unit.INSTANCE;
        _0CUF.LIZIZ("InboxSearchRecentRepository@1b61.deleteAllRecentUser$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _03KS completion = (_03KS) obj2;
        // invoke ignores its first argument and runs a fresh instance with Unit.
        return (Object)(new InboxSearchRecentRepositoryDeleteAllUser(completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public InboxSearchRecentRepositoryDeleteAllUser(_03KS<? super InboxSearchRecentRepositoryDeleteAllUser> completion) {
        super(2, completion);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        _03KS<Unit> continuation = (_03KS<Unit>) (_03KS) new InboxSearchRecentRepositoryDeleteAllUser((_03KS) completion);
        return continuation;
    }
}
