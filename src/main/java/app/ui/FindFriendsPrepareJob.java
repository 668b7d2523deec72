/*
 * Subscribes a FindFriendsPageVM to relation updates as a job object: invoke has create build a
 * fresh instance with the same view model and the given continuation, then runs invokeSuspend with
 * Unit. invokeSuspend takes the relation observable from RelationManager's shared instance. It
 * subscribes the view model as owner with an AObserverS199S0100000_12 built from the view model
 * and 31, then returns Unit.
 */
package app.ui;

import Y.AObserverS199S0100000_12;

import com.ss.android.ugc.aweme.common.EventLiveData;
import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsPageVM;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsPageVM$onPrepared$1", f = "FindFriendsPageVM.kt", l = {}, m = "invokeSuspend")
public final class FindFriendsPrepareJob extends _0mlP implements Function2 {
    public final FindFriendsPageVM $tmp0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FindFriendsPageVM@4a7b.onPrepared$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        EventLiveData relationObservable = RelationManager.INSTANCE.getRelationManager().getRelationObservable();
        FindFriendsPageVM findFriendsPageVM = this.$tmp0;
        // Each run of the job makes its own subscribe call on the observable.
        relationObservable.subscribe(findFriendsPageVM, new AObserverS199S0100000_12(findFriendsPageVM, 31));
        Unit result = Unit.LIZ;
        TraceLogger.end("FindFriendsPageVM@4a7b.onPrepared$1");
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindFriendsPrepareJob) create(obj, (_03KS) obj2)).invokeSuspend(Unit.LIZ);
    }

    public FindFriendsPrepareJob(FindFriendsPageVM FindFriendsPageVM, _03KS<? super FindFriendsPrepareJob> continuation) {
        super(2, (_03KS) continuation);
        this.$tmp0 = FindFriendsPageVM;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new FindFriendsPrepareJob(this.$tmp0, (_03KS) continuation);
    }
}
