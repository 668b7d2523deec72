/*
 * Coordinates memory monitoring: once started, it installs a GC watcher chosen by gcWatcherType,
 * the component callbacks, an optional memory-pressure listener and an activity lifecycle tracker.
 * The GC watchers lead to triggerJava or a direct dispatch, and the pressure listener leads to
 * triggerPhysical. The triggers share a cooldown based on startUptime and
 * MemoryEventDispatcher.lastDispatchTime, then build a MemoryEvent and pass it to the dispatcher.
 * Configuration fields must be set before startMonitoring, which reads them once; the started flag
 * makes later calls return at once.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.bytedance.memrelief.gc.GCMonitor;
import com.bytedance.memrelief.pressure.MemoryPressureWatcher;
import com.bytedance.memrelief.watcher.GcWatcherNormal;
import com.bytedance.memrelief.watcher.GcWatcherQueue;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 内存触发器
 *
 * 这个类统一负责监听内存异常情况（GC、Trim Memory、内存压力），并派发内存事件。
 */
public final class MemoryMonitor {

    // 内存异常回调白名单
    public final List<Integer> trimLevels;

    // 实时注册监听 ComponentCallback
    public final TrimMemoryCallbacks componentCallbacks = new TrimMemoryCallbacks(this);

    /**
     * The whitelist starts with -100 only; copying into a new ArrayList leaves trimLevels itself
     * modifiable.
     */
    public MemoryMonitor() {
        List<Integer> defaultLevels = new ArrayList<>(1);
        // Low memory
        defaultLevels.add(-100);
        trimLevels = new ArrayList<>(Collections.unmodifiableList(defaultLevels));
    }

    /**
     * Set by the first startMonitoring call, so later calls return without registering anything
     * twice.
     */
    public volatile boolean started;
    public boolean monitoringEnabled;
    public double gcRatioLow;
    public double gcRatioHigh;
    public long minGcTime;
    // 1: GcWatcherQueue，2: GcWatcherNormal，3: GCMonitor
    public int gcWatcherType = 2;
    /**
     * Computed once at construction as 95% of total memory; for example, a total of 1000 gives
     * 950, and getLevel returns 9 at or above that value.
     */
    public long memoryThreshold = (long) (CrashGuard.totalMemory() * 0.95);

    public WeakReference<Activity> activityRef;

    public boolean registerComponentCallbacks = true;
    public long startUptime;
    public long lastOptimizeTime = 0L;
    /**
     * The pressure listener is registered only when this value exceeds 0.
     */
    public int memoryLevelThreshold = CleanLevel.UNKNOWN.ordinal();

    /**
     * Adds under the shared registry lock; List.add accepts duplicates, so a listener added twice
     * is notified twice.
     */
    public static void registerListener(MemoryEventListener listener) {
        synchronized (MemoryEventListeners.lock) {
            MemoryEventListeners.listeners.add(listener);
        }
    }

    /**
     * 判断设备是否命中 flags 指定的任一规则。
     *
     * @param flags   判断规则
     * @param context Context
     */
    public static boolean matchesFlags(int flags, Context context) {
        // 设备内存档位低于阈值
        if ((flags & 1) != 0) {
            // Flag bits are checked in order: 1 for the device tier, 2 for the low-memory state, 4
            // for a 32-bit process, 8 for a low-RAM device; the first match returns true, so flags
            // 6 in a 32-bit process return true at bit 4.
            MemoryTier minTier = MemoryThresholds.minTier;
            if (context != null && DeviceMemory.isBelowTier(context, minTier)) {
                return true;
            }
        }
        // Low memory
        if ((flags & 2) != 0 && CrashGuard.isLowMemoryState()) {
            return true;
        }
        // Low system arch
        if ((flags & 4) != 0 && !android.os.Process.is64Bit()) {
            return true;
        }

        // Low RAM device
        if ((flags & 8) != 0) {
            try {
                // -1 means the device has not been queried yet; the answer is cached as 1 or 0 so
                // ActivityManager is asked only once.
                if (DeviceMemory.lowRamFlag == -1) {
                    ActivityManager am = (ActivityManager) ViewUtils5.getSystemService(
                            ViewUtils5.getAppContext(context), Context.ACTIVITY_SERVICE);
                    boolean lowRamDevice = am.isLowRamDevice();
                    DeviceMemory.lowRamFlag = lowRamDevice ? 1 : 0;
                    return lowRamDevice;
                } else {
                    return DeviceMemory.lowRamFlag == 1;
                }
            } catch (Throwable ignored) {
                // A failure returns false without caching, so the query is tried again on the next
                // call.
                return false;
            }
        }
        return false;
    }

    /**
     * 使用默认规则判断设备。
     *
     * @param context Context
     */
    public static boolean matchesDefaultFlags(Context context) {
        return matchesFlags(MemoryThresholds.defaultFlags, context);
    }

    public final int getLevel(long currentMemory) {
        // A threshold of 0 or less turns the high level off, so the result is always 8.
        if (memoryThreshold > 0 && currentMemory >= memoryThreshold) {
            return 9;
        } else {
            return 8;
        }
    }

    /**
     * 启动监听
     *
     * @param application Application
     */
    public final void startMonitoring(Application application) {
        if (started) {
            return;
        }

        started = true;
        startUptime = SystemClock.uptimeMillis();

        // 注册监听器
        if (gcWatcherType == 1) {
            // Type 1 dispatches directly from the watcher callback, skipping the cooldown and
            // throttling in triggerJava.
            GcWatcherQueue.init(monitoringEnabled, () -> {
                MemoryEventBuilder builder = new MemoryEventBuilder();
                builder.reportType = MemReliefTrigger.GLOBAL;
                builder.level = LowMemoryType.LOW_JAVA_MEM;
                builder.levelValue = getLevel(CrashGuard.currentUsage());
                MemoryEventDispatcher.dispatch(new MemoryEvent(builder));
            });
        } else if (gcWatcherType == 2) {
            // Type 2 passes -1, so triggerJava computes the level from current usage.
            GcWatcherNormal.init(monitoringEnabled, () -> triggerJava(-1));
        } else if (gcWatcherType == 3) {
            MemoryWatcherCallback callback = new MemoryWatcherCallback(this);
            GCMonitor monitor = new GCMonitor();
            monitor.init();
            monitor.setGcRatios(gcRatioLow, gcRatioHigh);
            monitor.listener = callback;
        }

        // 注册实时 ComponentCallback 监听
        if (registerComponentCallbacks) {
            // Uses the single callbacks instance created with this monitor.
            application.registerComponentCallbacks(componentCallbacks);
        }

        // 注册内存压力监听
        if (memoryLevelThreshold > 0) {
            MemoryPressureWatcher.getInstance()
                    .registerMemoryLevelChangeListener(new MemoryLevelListener(this));
        }

        application.registerActivityLifecycleCallbacks(new ActivityResumeTracker(this));
    }

    public final boolean isWithinCooldown(long currentTimeMillis, long cooldownInterval) {
        // Blocks triggers during the first 30 seconds after start or within the cooldown since the
        // last dispatch; for example, startUptime 10000 and now 35000 give 25000 ms, so the
        // trigger is suppressed.
        return (currentTimeMillis - startUptime <= 30 * 1000L)
                || (currentTimeMillis - MemoryEventDispatcher.lastDispatchTime <= cooldownInterval);
    }

    /**
     * Manually trigger memory event from biz.
     *
     * @param event 内存事件
     */
    public final void triggerManual(MemoryEvent event) {
        // Events without a report type are dropped.
        if (event.reportType == null) {
            return;
        }
        long currentTime = SystemClock.uptimeMillis();
        if (isWithinCooldown(currentTime, MemoryThresholds.manualCooldown)) {
            return;
        }
        // Overwrites fields on the caller's event object before dispatch.
        event.level = LowMemoryType.LOW_BIZ_MANUAL;
        event.levelValue = getLevel(CrashGuard.currentUsage());

        MemoryEventDispatcher.dispatch(event);
    }

    /**
     * 触发 Java 内存不足事件
     */
    public final void triggerJava(int trimLevel) {
        long currentTime = SystemClock.uptimeMillis();
        if (isWithinCooldown(currentTime, MemoryThresholds.triggerCooldown)) {
            return;
        }

        // Throttling and the usage floor apply only when monitoringEnabled is set and the watcher
        // is not type 3.
        if (monitoringEnabled && gcWatcherType != 3) {
            long throttleInterval = MemoryThresholds.throttleInterval;
            // do nothing if interval between two consecutive events is too short.
            if (throttleInterval > 0) {
                if (currentTime - lastOptimizeTime < throttleInterval) {
                    return;
                }
                // Updated before the usage-floor check, so a call dropped for low usage still
                // starts a new throttle window.
                lastOptimizeTime = currentTime;
            }

            // do nothing if memory usage is still below the minimum.
            long allocatedMemory = CrashGuard.currentUsage();
            if (allocatedMemory < minGcTime) {
                return;
            }

            // In this path the level from current usage replaces the trimLevel argument.
            trimLevel = getLevel(allocatedMemory);
        }
        int trimLevelFinal = trimLevel == -1 ? getLevel(CrashGuard.currentUsage()) : trimLevel;
        Reference<Activity> reference = activityRef;
        if (reference != null) {
            reference.get();
        }
        MemoryEventBuilder builder = new MemoryEventBuilder();
        builder.reportType = MemReliefTrigger.GLOBAL;
        builder.level = LowMemoryType.LOW_JAVA_MEM;
        builder.levelValue = trimLevelFinal;
        MemoryEventDispatcher.dispatch(new MemoryEvent(builder));
    }

    /**
     * 触发 Physical Low Memory
     */
    public final void triggerPhysical(int trimLevel) {
        long currentTime = SystemClock.uptimeMillis();
        if (isWithinCooldown(currentTime, MemoryThresholds.triggerCooldown)) {
            return;
        }

        // trim memory level 不在回调白名单里
        if (!trimLevels.contains(trimLevel)) {
            return;
        }
        MemoryEventBuilder builder = new MemoryEventBuilder();
        builder.reportType = MemReliefTrigger.GLOBAL;
        builder.level = LowMemoryType.LOW_PHYSICAL_MEM;
        builder.extra = trimLevel;
        // Unlike the other triggers, which leave timestamp at the builder's 0, this one sets it to
        // -1.
        builder.timestamp = -1L;
        MemoryEventDispatcher.dispatch(new MemoryEvent(builder));
    }
}
