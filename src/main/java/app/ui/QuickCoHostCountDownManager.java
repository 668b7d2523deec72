/*
 * Mirrors the battle countdown manager for quick co-host countdowns, with the same static maps:
 * timers by uid and last announced seconds by uid. addCountDown cancels any timer already running
 * for that uid before starting a new one-second tick stream on the main scheduler. notifyCountDown
 * stores the value and posts a co-host countdown event that, unlike the battle variant, also
 * carries the countdown source. getCountDownValue reads the stored value, while clearAll and
 * release dispose every timer and forget all values.
 */
package app.ui;

import Y.CountDownErrorLogger;
import Y.LinkCountDownConsumer;

import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.event.QuickCoHostCountDownEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickCoHostCountDownManager implements CountDownManager {
    public static final QuickCoHostCountDownManager INSTANCE = new QuickCoHostCountDownManager();
    public static final ConcurrentHashMap<Long, Disposable> disposables = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, Long> countDownValues = new ConcurrentHashMap<>();
    /**
     * Shared, mutable channel reference; release clears it, and until it is set again
     * notifications are stored but not posted.
     */
    public static DataChannel dataChannel;

    @Override
    public final void addCountDown(long uid, long countdownSecond, CountDownSource countDownSource, final Function0<Unit> function0) {
        Logger.debug("QuickCoHostCountDownManager", "addCountDown, uid = " + uid + ", countdownSecond = " + countdownSecond + ", source = " + countDownSource);
        
        ConcurrentHashMap<Long, Disposable> concurrentHashMap = disposables;
        Disposable disposable = concurrentHashMap.get(Long.valueOf(uid));
        // Dispose any earlier timer for this uid first, so a restarted countdown never ticks
        // alongside an old one.
        if (disposable != null) {
            LiveUtilsKt.disposeSafely(disposable);
        }

        // countdownSecond + 1 steps are requested at one second each, for example 6 steps for a
        // 5-second countdown. Ticks go to LinkCountDownConsumer, and the finish callback is
        // attached through CoHostCountDownFinishHandler on the error path.
        TimerSource countDown = TimerObservable.intervalWithDelay(0L, countdownSecond + 1, 0L, 1L, TimeUnit.SECONDS).observeOn(MainScheduler.getScheduler()).doOnNext(new LinkCountDownConsumer(uid, countdownSecond, countDownSource, 1)).doOnError(new CoHostCountDownFinishHandler(uid, countDownSource, function0)).doFinally(new CountDownErrorLogger(uid, 1));
        concurrentHashMap.put(Long.valueOf(uid), new SubscribeBuilder<>(countDown).build().subscribe());
    }

    public static final void clearAll() {
        Iterator<Map.Entry<Long, Disposable>> it = disposables.entrySet().iterator();
        while (it.hasNext()) {
            LiveUtilsKt.disposeSafely(it.next().getValue());
        }
        // Both maps are emptied only after every stored subscription has been disposed.
        disposables.clear();
        countDownValues.clear();
    }

    public static final void notifyCountDown(long uid, long countdownSecond, CountDownSource countDownSource) {
        // Non-positive uids return early, leaving the map and the channel untouched.
        if (uid <= 0L) {
            return;
        }
        countDownValues.put(Long.valueOf(uid), Long.valueOf(countdownSecond));
        DataChannel channel = dataChannel;
        if (channel != null) {
            // The event data includes countDownSource, so listeners can tell where the countdown
            // came from.
            channel.post(QuickCoHostCountDownEvent.class, new QuickCoHostCountdownData(uid, countdownSecond, countDownSource));
        }
    }

    public static final long getCountDownValue(long uid) {
        ConcurrentHashMap<Long, Long> concurrentHashMap = countDownValues;
        Logger.debug("QuickCoHostCountDownManager", "getCountDownValue uid = " + uid + " value = " + concurrentHashMap.get(Long.valueOf(uid)));
        Long value = concurrentHashMap.get(Long.valueOf(uid));
        if (value != null) {
            return value.longValue();
        }
        // No stored value for the uid reads as 0 seconds.
        return 0L;
    }

    public final void release() {
        clearAll();
        dataChannel = null;
    }
}
