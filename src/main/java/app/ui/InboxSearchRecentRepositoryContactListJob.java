/*
 * Coroutine body that loads recent contacts if they are not yet loaded and returns the
 * repository's recentUserList reference as its result. Because the reference itself is returned,
 * clearing done later by invalidation or delete-all is seen by whoever holds it.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0CUF;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.search.repository.InboxSearchRecentRepository$getRecentContactList$job$1", f = "InboxSearchRecentRepository.kt", l = {}, m = "invokeSuspend")
public final class InboxSearchRecentRepositoryContactListJob extends _0mlP implements Function2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        _0CUF.LIZ("InboxSearchRecentRepository@1b61.getRecentContactList$job$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        InboxSearchRecentRepository.instance.getClass();
        // loadRecentUsers catches its own exceptions and empties the list on failure, so this
        // block then returns an empty list rather than throwing.
        InboxSearchRecentRepository.loadRecentUsers();
        // Read only after the load, because a successful load replaces this field with a new list.
        List<InboxSearchRecentStoreItem> list = InboxSearchRecentRepository.recentUserList;
        _0CUF.LIZIZ("InboxSearchRecentRepository@1b61.getRecentContactList$job$1");
        return list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _03KS completion = (_03KS) obj2;
        // invoke ignores its first argument and runs a fresh instance with Unit.
        return (Object)(new InboxSearchRecentRepositoryContactListJob(completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public InboxSearchRecentRepositoryContactListJob(_03KS<? super InboxSearchRecentRepositoryContactListJob> completion) {
        super(2, completion);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        _03KS<Unit> continuation = (_03KS<Unit>) (_03KS) new InboxSearchRecentRepositoryContactListJob((_03KS) completion);
        return continuation;
    }
}
