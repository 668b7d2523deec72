/*
 * Keeps per-id state for one kind of cached item and pushes changes to listeners and a flow
 * through a shared StateSubscribers object. currentState reads the cached pair's second value and
 * falls back to a caller default. On a miss it also pushes that default to subscribers. syncState
 * either notifies on the calling thread or hands the work to an executor via SyncStateTask.
 */
package app.ui;

import com.bytedance.mota.storage.motacache.IMotaCache;
import com.ss.android.ugc.aweme.state.ability.IState;
import com.ss.android.ugc.aweme.state.ability.IStateNotifier;
import com.ss.android.ugc.aweme.state.base.StateAgentCache;

import kotlin.Pair;

public abstract class BaseStateAgent<S> implements IState<S>, IStateNotifier<S> {
    public final AssemType<? extends StateAgentCache<S>> stateCache;
    public final StateSubscribers<S> subscribers;

    public abstract IMotaCache toMotaCache(Object obj, String str);

    public BaseStateAgent(KClassRef2 kClassRef) {
        this.stateCache = kClassRef;
        this.subscribers = new StateSubscribers<>();
        // Each instance registers a CacheSyncCallback on activity-stop events filtered by
        // StateEventSource.sourceEvent, for the life of the flow.
        ActivityTracker.getActivityStopFlow().filterBy(StateEventSource.sourceEvent).subscribe(new CacheSyncCallback((BaseStateAgent<Object>) this));
    }

    @Override
    public final void addSubscriber(StateListener8<S> stateListener8) {
        this.subscribers.listeners.add(stateListener8);
    }

    @Override
    public final S currentState(String str, S s) {
        // A null or empty id skips both the cache and the logging and returns the caller's
        // default.
        if (str == null || str.length() == 0) {
            return s;
        }
        StateSubscribers<S> stateSubscribers = this.subscribers;
        Pair<S, S> pair = stateSubscribers.cache.get(str);
        S second = pair != null ? pair.getSecond() : null;
        // Only the pair's second element counts as the current state; a null there is treated as a
        // miss.
        if (second != null) {
            StateLogger.INSTANCE.logState(str, ReflectionFactoryHolder.createKClass(getClass()), true, second);
            return second;
        }
        StateLogger.INSTANCE.logState(str, ReflectionFactoryHolder.createKClass(getClass()), false, s);
        if (str.length() > 0) {
            // On a miss, the default is pushed to subscribers on the calling thread, so it becomes
            // the observed state for this id.
            syncState(str, s, false);
        }
        return s;
    }

    @Override
    public final void removeSubscriber(StateListener8<S> stateListener8) {
        if (stateListener8 != null) {
            this.subscribers.listeners.remove(stateListener8);
        }
    }

    @Override
    public final FlowSource3<FavoriteMutation<S>> subscribe() {
        return FlowUtils.asFlow(this.subscribers.flow);
    }

    @Override
    public final void syncState(String str, S s, boolean z) {
        // Empty ids are logged as errors and dropped.
        if (str.length() == 0) {
            StateLogger.INSTANCE.logError("id is empty", "id is empty");
        } else if (z) {
            // Async path: SyncStateTask calls notifySubscribers later on the shared executor, with
            // exceptions filtered there.
            ExecutorHolder11.getExecutor().execute(new SyncStateTask(str, this, s));
        } else {
            this.subscribers.notifySubscribers(s, str);
        }
    }
}
