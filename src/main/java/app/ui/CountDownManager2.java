/*
 * Global registry of countdown tasks keyed by a long id, shared with CountDownDispatcher through
 * static fields. Adding a countdown stores a seconds-based count task and registers the dispatcher
 * as a timer. Removing one, or clearing all, drops entries and unregisters the timer once the map
 * is empty. Tasks publish their ticks through the static data channel, which callers assign.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountDownManager2 {
    /**
     * Assigned from outside and handed to each task on every tick in which it asks to notify.
     */
    public static DataChannel dataChannel;
    /**
     * Keyed by uid, as the logs label it, with at most one task per key.
     */
    public static final ConcurrentHashMap<Long, CountTask> countDownMap = new ConcurrentHashMap<Long, CountTask>();
    public static final CountDownDispatcher dispatcher = new CountDownDispatcher();

    /**
     * Stores a new seconds-based countdown under key and replaces any existing task for that key,
     * so a second call for the same uid restarts its countdown. The force flag and both callbacks
     * go to the task unchanged, and the timer is registered on every call.
     */
    public static void addCountDown(BizType3 bizType, CompetitionState source,
                                    long key, long currentDuration, long limitDuration,
                                    boolean force, Function1 countDown,
                                    Function0 finished) {
        Logger26.info("CompetitionCountDownManager",
                "addCountDown" + ", bizType=" + bizType +
                ", source=" + source +
                ", uid=" + key +
                ", currentDuration=" + currentDuration +
                ", limitDuration=" + limitDuration);
        ConcurrentHashMap<Long, CountTask> map = CountDownManager2.countDownMap;
        CountType type = CountType.COUNT_DOWN;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        map.put(key, new CountTimeTask(type, bizType, source, key, timeUnit,
                currentDuration, limitDuration, force, countDown, finished));
        // The registration name is built from the source; for example, source X gives
        // addCountDown_X.
        AnalyticsHelper.instance.registerTimer(
                "addCountDown" + "_" + source,
                CountDownManager2.dispatcher);
    }

    /**
     * Unregisters the dispatcher only when no tasks are left. It is called after every dispatch
     * pass and after every single removal.
     */
    public static void removeTimerIfEmpty() {
        if (CountDownManager2.countDownMap.isEmpty()) {
            AnalyticsHelper.instance.unregisterTimer(
                    "removeCountDown_checkCountTimeMapAndRemoveTimerCallback",
                    CountDownManager2.dispatcher);
        }
    }

    /**
     * Drops every countdown without running any task's timeout action. It then unregisters the
     * timer unconditionally, under a name built from source.
     */
    public static void clearCountDown(String source) {
        Logger26.info("CompetitionCountDownManager",
                "clearCountDown" + ", source = " + source);
        try {
            Logger26.info("CompetitionCountDownManager",
                    "forceClearCountTimeMap" + ", source=" + source +
                    ", countTimeMap size = " + countDownMap.size() + '}');
            Iterator<Map.Entry<Long, CountTask>> countDownMapDotEntryDotIterator = CountDownManager2.countDownMap.entrySet().iterator();
            while (countDownMapDotEntryDotIterator.hasNext()) {
                countDownMapDotEntryDotIterator.next();
                countDownMapDotEntryDotIterator.remove();
            }
        } catch (Exception exception) {
            Logger26.warn("CompetitionCountDownManager",
                    "forceClearCountTimeMap" + ", source=" + source +
                    ", e = " + exception);
        } finally {
            // Clearing in finally leaves the map empty even if the iterator loop throws partway.
            countDownMap.clear();
        }
        AnalyticsHelper.instance.unregisterTimer(
                "removeCountDown" + "_" + source,
                CountDownManager2.dispatcher);
    }

    public static void removeCountDown(long uid) {
        Logger26.info("CompetitionCountDownManager",
                "removeCountDown" + ", uid = " + uid);
        // Removing an absent uid changes nothing, but the timer is still released if the map is
        // now empty.
        CountDownManager2.countDownMap.remove(Long.valueOf(uid));
        CountDownManager2.removeTimerIfEmpty();
    }
}
