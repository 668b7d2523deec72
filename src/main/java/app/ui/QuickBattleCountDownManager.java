/*
 * Keeps per-user battle countdowns in process-wide static state: one timer subscription per uid in
 * disposables, and the last announced remaining seconds per uid in countDownValues. addCountDown
 * replaces any running timer for the uid with a new one-second tick stream handled on the main
 * scheduler. notifyCountDown records a value and posts it as a battle countdown event on the
 * current data channel. getCountDownValue reads the recorded value back, and clearAll or release
 * tear everything down.
 */
package app.ui;

import Y.CountDownErrorLogger;
import Y.LinkCountDownConsumer;

import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.event.QuickCoHostBattleCountDownEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickBattleCountDownManager implements CountDownManager {
  public static final QuickBattleCountDownManager INSTANCE = new QuickBattleCountDownManager();
  
  /**
   * Keyed by uid; addCountDown disposes the previous entry before storing a new one, so each uid
   * maps to its latest timer.
   */
  public static final ConcurrentHashMap<Long, Disposable> disposables = new ConcurrentHashMap<>();
  
  public static final ConcurrentHashMap<Long, Long> countDownValues = new ConcurrentHashMap<>();
  
  /**
   * Set from outside; while it is null, notifyCountDown still stores values but posts nothing, and
   * release sets it back to null.
   */
  public static DataChannel dataChannel;
  
  public static final void clearAll() {
    Iterator<Map.Entry<Long, Disposable>> iterator = disposables.entrySet().iterator();
    while (iterator.hasNext())
      LiveUtilsKt.disposeSafely(iterator.next().getValue()); 
    // Subscriptions are disposed first, then both maps are emptied, so any later getCountDownValue
    // returns 0 until new values arrive.
    disposables.clear();
    countDownValues.clear();
  }
  
  public static final long getCountDownValue(long uid) {
    ConcurrentHashMap<Long, Long> concurrentHashMap = countDownValues;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("getCountDownValue uid = ");
    stringBuilder.append(uid);
    stringBuilder.append(" value = ");
    stringBuilder.append(concurrentHashMap.get(Long.valueOf(uid)));
    Logger.debug("QuickBattleCountDownManager", stringBuilder.toString());
    Long value = countDownValues.get(Long.valueOf(uid));
    // An unknown uid yields 0, for example right after clearAll.
    return (value != null) ? value.longValue() : 0L;
  }
  
  public static final void notifyCountDown(long uid, long countdownSecond, CountDownSource countDownSource) {
    // A uid of zero or below is ignored entirely: nothing is stored and no event is posted.
    if (uid > 0L) {
      countDownValues.put(Long.valueOf(uid), Long.valueOf(countdownSecond));
      DataChannel channel = dataChannel;
      if (channel != null)
        channel.post(QuickCoHostBattleCountDownEvent.class, new CoHostBattleCountdownData(uid, countdownSecond)); 
    } 
  }
  
  @Override
  public final void addCountDown(long uid, long countdownSecond, CountDownSource countDownSource, Function0<Unit> onFinish) {
    Logger.debug("QuickBattleCountDownManager", "addCountDown, uid = " + uid + ", countdownSecond = " + countdownSecond + ", source = " + countDownSource);
    ConcurrentHashMap<Long, Disposable> concurrentHashMap = disposables;
    Disposable disposable = concurrentHashMap.get(Long.valueOf(uid));
    if (disposable != null)
      LiveUtilsKt.disposeSafely(disposable); 
    // The timer is asked for countdownSecond + 1 steps at one-second intervals, so a 10-second
    // countdown requests 11 steps. Each tick goes to LinkCountDownConsumer with the same uid,
    // length and source, and onFinish is wired through BattleCountDownFinishHandler on the error
    // path.
    TimerSource countDown = TimerObservable.intervalWithDelay(0L, countdownSecond + 1L, 0L, 1L, TimeUnit.SECONDS).observeOn(MainScheduler.getScheduler()).doOnNext(new LinkCountDownConsumer(uid, countdownSecond, countDownSource, 0)).doOnError(new BattleCountDownFinishHandler(uid, countDownSource, onFinish)).doFinally(new CountDownErrorLogger(uid, 0));
    // The new subscription replaces the one disposed above under the same uid key.
    concurrentHashMap.put(Long.valueOf(uid), new SubscribeBuilder<>(countDown).build().subscribe());
  }
  
  public final void release() {
    clearAll();
    dataChannel = null;
  }
}
