/*
 * Shared base for the catch-beans view models, holding the match's user list, per-user ready flags
 * and a duration value as LiveData, plus a typed listener and data channel that subclasses use.
 * One countdown subscription is kept in a static field, so it is shared by every instance of every
 * subclass. startCountdown and clearPendingCountdown manage that subscription, and onCleared
 * resets all three values and cancels the countdown.
 */
package app.ui;

import Y.AfS146S0200000_13;
import Y.AkS19S0000100_10;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseCatchBeansViewModel<T> implements ViewModelCleanable {

    public T listener;
    public DataChannel dataChannel;
    /**
     * Static, so starting or clearing a countdown from any instance replaces or cancels the one
     * started by another instance.
     */
    public static SubscriptionHandle pendingCountdown;

    public final MutableLiveData<List<MatchUser>> usersLiveData = new MutableLiveData<>(SharedEmptyList.INSTANCE);
    /**
     * Raw-typed second reference to the same LiveData object as usersLiveData; readyStates and
     * duration follow the same pattern.
     */
    public final MutableLiveData users = usersLiveData;

    public final MutableLiveData<Map<Long, Boolean>> readyStatesLiveData = new MutableLiveData<>(new HashMap<>());
    public final MutableLiveData readyStates = readyStatesLiveData;

    public final MutableLiveData<Long> durationLiveData = new MutableLiveData<>(0L);
    public final MutableLiveData duration = durationLiveData;

    public static final void clearPendingCountdown() {
        SubscriptionHandle disposable = pendingCountdown;
        if (disposable != null) {
            LiveUtilsKt.disposeSafely(disposable);
        }
        // Reset to null even when nothing was pending, so a repeated call does nothing.
        pendingCountdown = null;
    }

    // Ticks once per second for durationSeconds ticks, then runs the finish action.
    public final void startCountdown(DataChannel dataChannel, final long durationSeconds, final Function0<Unit> onTimerEndHandler) {
        // Cancelling first keeps at most one countdown alive; the interval starts at delay 0, so
        // the first tick comes at once, not after one second.
        clearPendingCountdown();

        pendingCountdown = (SubscriptionHandle) IntervalObservable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(durationSeconds)
                .map(new AkS19S0000100_10(durationSeconds, 0))
                .observeOn(MainScheduler.mainThread())
                .subscribe(new AfS146S0200000_13(dataChannel, this, 13), ErrorConsumers.DEFAULT,
                        new CountdownFinishAction(dataChannel, onTimerEndHandler, 0));
    }

    public final void setReadyState(long uid, boolean isReady) {
        // The existing map is changed in place and then set again so that observers are notified;
        // a null value is replaced by a fresh map holding only this entry.
        Map<Long, Boolean> value = readyStatesLiveData.getValue();
        if (value == null) {
            value = new HashMap<>();
        }

        Map<Long, Boolean> updatedMap = value;
        updatedMap.put(uid, isReady);
        readyStatesLiveData.setValue(updatedMap);
    }

    @Override
    public void onCleared() {
        usersLiveData.setValue(SharedEmptyList.INSTANCE);
        readyStatesLiveData.setValue(new HashMap<>());
        durationLiveData.setValue(0L);

        // This cancels the shared countdown even when another instance started it.
        clearPendingCountdown();
    }
}
