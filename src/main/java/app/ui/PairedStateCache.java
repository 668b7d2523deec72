/*
 * Caches Boolean state holders built from two EditEventSource instances, keyed by the int values
 * of the two items they track. The first request for a pair observes each source's state into a
 * shared pair holder and derives a combined Boolean holder from it, all through the given
 * lifecycle owner. A positive delay adds a second cached holder that follows the combined one
 * through a DelayedBooleanObserver.
 */
package app.ui;

import Y.AObjectS224S0100000_5;
import Y.AObjectS277S0200000_5;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.als.StateHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class PairedStateCache<T extends HasValue, H extends HasValue> {
    public final Map<String, StateHolder<Boolean>> delayedStateByKey = new ConcurrentHashMap();
    public final Map<String, StateHolder<Pair<Boolean, Boolean>>> pairStateByKey = new ConcurrentHashMap();
    public final Map<String, StateHolder<Boolean>> stateByKey = new ConcurrentHashMap();

    public final StateHolder<Boolean> getCombinedState(Pair<? extends T, ? extends EditEventSource<T, ?>> first, Pair<? extends H, ? extends EditEventSource<H, ?>> second, long delay, LifecycleOwner lifecycleOwner) {
        // The key is both values joined by "__"; for example, 3 and 7 give "3__7".
        String key = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(first.getFirst().getValue()).append("__").append(second.getFirst().getValue()));
        StateHolder<Boolean> stateHolder = this.stateByKey.get(key);
        // Only a cache miss wires observers. A hit returns the cached holder and ignores the new
        // sources and lifecycle owner.
        if (stateHolder == null) {
            StateHolder<T> firstState = first.getSecond().getState(first.getFirst());
            StateHolder<H> secondState = second.getSecond().getState(second.getFirst());
            StateHolder<Pair<Boolean, Boolean>> pairState = new StateHolder<>(new Pair(false, false));
            LiveDataMerger.observe(firstState, lifecycleOwner, new AObjectS277S0200000_5(pairState, secondState, 0));
            LiveDataMerger.observe(secondState, lifecycleOwner, new AObjectS277S0200000_5(pairState, firstState, 1));
            stateHolder = new StateHolder<>(false);
            LiveDataMerger.observe(pairState, lifecycleOwner, new AObjectS224S0100000_5(stateHolder, 13));
            this.pairStateByKey.put(key, pairState);
            this.stateByKey.put(key, stateHolder);
        }
        StateHolder<Boolean> result = stateHolder;
        if (delay > 0) {
            // Keyed by the base holder's hashCode and the delay; for example, 123 and 300 give
            // "123_300", so each delay gets its own holder.
            String delayedKey = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.hashCode()).append('_').append(delay));
            StateHolder<Boolean> delayedState = this.delayedStateByKey.get(delayedKey);
            if (delayedState == null) {
                delayedState = new StateHolder<>(false);
                LiveDataMerger.observe(result, lifecycleOwner, new DelayedBooleanObserver(delay, delayedState));
                this.delayedStateByKey.put(delayedKey, delayedState);
            }
            result = delayedState;
        }
        return result;
    }
}
