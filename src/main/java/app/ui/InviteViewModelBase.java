/*
 * Base state holder for invite panels. It keeps a list of users, a per-user invite status map and
 * a time-left value, all as LiveData, plus a one-second countdown. The countdown handle is static,
 * so every instance and subclass shares it. Starting a countdown, or clearing any instance,
 * disposes whichever countdown is running. onCleared puts every live value back to its initial
 * empty state.
 */
package app.ui;

import Y.ElapsedTimeDeltaMapper;
import Y.LinkmicConsumer;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class InviteViewModelBase<T> implements ViewModelCleanable {

    public final MutableLiveData<List<MatchUser>> usersLive = 
        new MutableLiveData<>(SharedEmptyList.INSTANCE);
    /**
     * This is the same object as usersLive, exposed with a raw type; setting either one notifies
     * the same observers.
     */
    public final MutableLiveData users = usersLive;

    public final MutableLiveData<Map<Long, Boolean>> statusMapLive = 
        new MutableLiveData<>(new HashMap());
    public final MutableLiveData statusMap = statusMapLive;

    public final MutableLiveData<Long> timeLeftLive = 
        new MutableLiveData<>(0L);
    public final MutableLiveData timeLeft = timeLeftLive;

    public T listener;
    public DataChannel dataChannel;
    /**
     * Because this is static, only one countdown is tracked across all instances of this class and
     * its subclasses.
     */
    public static Disposable8 countdownSubscription;

    /**
     * Any running countdown is disposed first, so calling this again restarts the timer rather
     * than stacking a second one. Ticks reach the consumer on the main thread. Errors go to
     * IndividualInviteErrorHandler, and on completion onComplete runs through DataChannelRunnable.
     */
    public final void startCountdown(
        DataChannel channel,
        long duration,
        Function0<Unit> onComplete
    ) {
        if (countdownSubscription != null) {
            LiveUtilsKt.disposeSafely(countdownSubscription);
        }
        countdownSubscription = null;
        // take(duration) caps the number of ticks. The sequence therefore ends after duration
        // emissions, and the completion action then runs.
        countdownSubscription = (Disposable8) IntervalObservable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(duration)
            .map(new ElapsedTimeDeltaMapper(duration, 0))
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                new LinkmicConsumer(channel, this, 44),
                IndividualInviteErrorHandler.INSTANCE,
                new DataChannelRunnable(channel, onComplete, 2)
            );
    }

    /**
     * The current map is changed in place and the same instance is set back, which triggers the
     * observers. A repeated userId overwrites its earlier flag, and a null current value is
     * replaced by a new map.
     */
    public final void setInviteStatus(long userId, boolean success) {
        Map statusMap = (Map) statusMapLive.getValue();
        if (statusMap == null) {
            statusMap = new HashMap();
        }
        statusMap.put(userId, success);
        statusMapLive.setValue(statusMap);
    }

    /**
     * Resets users, statuses and time left to their initial values, then disposes the shared
     * countdown.
     */
    @Override
    public void onCleared() {
        usersLive.setValue(SharedEmptyList.INSTANCE);
        statusMapLive.setValue(new HashMap());
        timeLeftLive.setValue(0L);
        if (countdownSubscription != null) {
            LiveUtilsKt.disposeSafely(countdownSubscription);
        }
        countdownSubscription = null;
    }
}
