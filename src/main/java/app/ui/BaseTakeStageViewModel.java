/*
 * Base view model for take-stage screens that keeps the participant list, a per-user selection map
 * and a countdown value in LiveData. Each of these is exposed through a typed field and an untyped
 * alias that point at the same object. A seconds countdown runs on a single static subscription,
 * so starting one in any instance cancels whatever countdown was already running. onCleared puts
 * all three values back to their starting state and disposes the countdown.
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

public abstract class BaseTakeStageViewModel<T> implements ViewModelCleanable {
    public final MutableLiveData<List<MatchUser>> participants;
    public final MutableLiveData participantsAlias;
    public final MutableLiveData<Map<Long, Boolean>> selectionState;
    public final MutableLiveData selectionStateAlias;
    public final MutableLiveData<Long> countdownSeconds;
    public final MutableLiveData countdownSecondsAlias;
    public DataChannel channel;
    public T viewListener;
    /**
     * Static, so it is shared by every instance and subclass; disposeCountdown sets it to null
     * after each disposal.
     */
    public static Disposable8 countdownDisposable;

    public BaseTakeStageViewModel() {
        MutableLiveData<List<MatchUser>> part = new MutableLiveData<List<MatchUser>>(EmptyList2.INSTANCE);
        this.participants = part;
        this.participantsAlias = part;
        MutableLiveData<Map<Long, Boolean>> sel = new MutableLiveData<Map<Long, Boolean>>(new HashMap());
        this.selectionState = sel;
        this.selectionStateAlias = sel;
        MutableLiveData<Long> count = new MutableLiveData<Long>(0L);
        this.countdownSeconds = count;
        this.countdownSecondsAlias = count;
    }

    public final void updateSelection(long uid, boolean selected) {
        // Reads through the alias, which is the same LiveData as selectionState. It then writes
        // the entry into that map in place and sets it back so observers are notified; a missing
        // map is replaced by a new one.
        Map current = (Map) this.selectionStateAlias.getValue();
        if (current == null) current = new HashMap();
        current.put(uid, selected);
        this.selectionState.setValue(current);
    }

    public final void startCountdown(DataChannel channel, long duration, Function0<Unit> onFinish) {
        // Dropping the previous subscription first keeps only one countdown alive at a time.
        disposeCountdown();
        // interval(0, 1, SECONDS) emits at once and then every second, and take(duration) stops
        // after duration ticks. With duration 3, ticks arrive at 0, 1 and 2 seconds, and then
        // completion runs the DataChannelRunnable holding onFinish. Results arrive on the main
        // thread, where AfS146S0200000_13 receives each mapped value and
        // TakeStageInviteCountdownConsumer receives errors.
        countdownDisposable = (Disposable8) IntervalObservable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(duration)
                .map(new AkS19S0000100_10(duration, 1))
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                        new AfS146S0200000_13(channel, this, 20),
                        TakeStageInviteCountdownConsumer.INSTANCE,
                        new DataChannelRunnable(channel, onFinish, 1)
                );
    }

    public static final void disposeCountdown() {
        Disposable8 d = countdownDisposable;
        if (d != null) LiveUtilsKt.disposeSafely(d);
        countdownDisposable = null;
    }

    /**
     * Restores the starting values the constructor sets (empty list, empty map, zero), then stops
     * any running countdown.
     */
    @Override
    public void onCleared() {
        this.participants.setValue(EmptyList2.INSTANCE);
        this.selectionState.setValue(new HashMap());
        this.countdownSeconds.setValue(0L);
        disposeCountdown();
    }
}
