/*
 * Coroutine body that replaces the local friend list of MixSearchServiceImpl with a given user
 * list and logs the new size. create makes a fresh copy bound to the same service and list and
 * ignores its first argument; invoke chains create and invokeSuspend, which runs without
 * suspending. The list is cleared and refilled in place, so any holder of that same list object
 * sees the new contents.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.mixsearch.MixSearchServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

import X._03KS;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.mixsearch.MixSearchServiceImpl$updateMutualFriendAndAffinityMap$1$1", f = "MixSearchServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class MutualFriendUpdater extends _0mlP implements Function2 {
    public final MixSearchServiceImpl this$0;
    // The users that become the new friend list, captured when the body is built and reused by
    // each copy from create.
    public final List<IMUser> $entity;

    public MutualFriendUpdater(MixSearchServiceImpl mixSearchServiceImpl, List<? extends IMUser> list, _03KS<? super MutualFriendUpdater> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = mixSearchServiceImpl;
        this.$entity = (List<IMUser>) list;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MutualFriendUpdater(this.this$0, this.$entity, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixSearchServiceImpl@ff6.updateMutualFriendAndAffinityMap$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The field is cast to ArrayList, so any other List type fails with ClassCastException
        // before anything is cleared.
        ArrayList<IMUser> friends = (ArrayList) this.this$0.localFriends;
        friends.clear();
        // If $entity is the same object as localFriends, the clear empties both and the list stays
        // empty after addAll.
        friends.addAll(this.$entity);
        List<IMUser> list = this.this$0.localFriends;
        MixSearchServiceImpl mixSearchServiceImpl = this.this$0;
        // deduplicated by uid; the result is not used further
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : list) {
            // Entries are cast to BaseContact; with uids a, b, a, only the first two go into
            // arrayList.
            if (hashSet.add(((BaseContact) obj2).getUid())) {
                arrayList.add(obj2);
            }
        }
        // The logged size counts duplicates; three entries with uids a, b, a log "local friend
        // list(3)". The return value is the boxed int from Log.i.
        Integer numBoxInt = BoxingUtils.boxInt(Log.i("MixSearchServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("local friend list(").append(mixSearchServiceImpl.localFriends.size()).append(')'))));
        TraceLogger.end("MixSearchServiceImpl@ff6.updateMutualFriendAndAffinityMap$1$1");
        return numBoxInt;
    }
}
