/*
 * Coroutine body that detaches one lifecycle owner from every LiveData in the repo's cache and
 * drops entries left with no observers. invoke builds a fresh instance through create and runs
 * invokeSuspend once with Unit. The body never suspends and returns Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.Map;

import coroutines.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.avatar.repo.SocPubStatusCache$clearObserver$1", f = "SocialPubStatusRepo.kt", l = {}, m = "invokeSuspend")
public final class ClearObserverSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final MemoryLogger repo;
    public final LifecycleOwner owner;

    @Override
    public final Object invokeSuspend(Object a) {
        TraceLogger.begin("SocPubStatusCache@d9ef.clearObserver$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(a);
        // Entries are removed through the iterator, so they can be dropped mid-loop without the
        // ConcurrentModificationException that removing directly from the map would raise.
        Iterator<Map.Entry<String, MutableLiveData<StoryAvatarState>>> it = this.repo.getCache().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String,MutableLiveData<StoryAvatarState>> next = it.next();
            next.getValue().removeObservers(this.owner);
            boolean hasObservers = next.getValue().hasObservers();
            // An entry still observed by another owner is kept; with two owners on one key,
            // clearing one of them leaves the entry in place.
            if(!hasObservers) {
                it.remove();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocPubStatusCache@d9ef.clearObserver$1");
        return unit;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((SuspendBlock) create(a, (CoroutineContinuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearObserverSuspendLambda(MemoryLogger repo, LifecycleOwner owner, CoroutineContinuation<? super ClearObserverSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.repo = repo;
        this.owner = owner;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object a, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ClearObserverSuspendLambda(this.repo, this.owner, (CoroutineContinuation) continuation);
    }
}
