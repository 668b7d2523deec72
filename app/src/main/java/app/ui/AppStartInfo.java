package app.ui;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app knows of its own start: when the process started (by the wall clock, the elapsed
 * clock and the uptime clock), what kind of start it is and how far it got, and the durations of
 * the named steps of the start, each timed from its begin mark to its end mark (or from the start
 * of the process when it has no begin mark), and the flags that the start's steps set.
 */
public final class AppStartInfo {
    private static final AppStartInfo INSTANCE = new AppStartInfo();

    /** The wall time at which the app's start was measured from, for the mall's own timings. */
    public static long perfApiStartTime = System.currentTimeMillis();

    public long appStartTime = System.currentTimeMillis();
    public long coldStartTime = appStartTime;
    public long startWallTime = appStartTime;
    public long startTime = SystemClock.elapsedRealtime();
    public long startElapsedTime = startTime;
    public long launchElapsedRealtime = startTime;
    public long launchTime = SystemClock.uptimeMillis();
    public long lastFinishTime;
    public boolean isColdBoot = true;
    public boolean isHot;
    public boolean traceEnabled = true;
    public boolean resolved;
    public boolean isTabSwitchPending;
    public boolean pendingTabSwitch;
    public int startType;
    public int startFlag;
    public int startStage;
    public int stage;
    public int feedType;
    public int fypSourceType;
    public int paidContentValue;

    private final Map<String, Long> begins = new HashMap<>();
    private final Map<String, Long> durations = new HashMap<>();
    private final Map<String, Integer> flags = new HashMap<>();

    public static AppStartInfo getInstance() {
        return INSTANCE;
    }

    public static AppStartInfo get() {
        return INSTANCE;
    }

    public static AppStartInfo instance() {
        return INSTANCE;
    }

    public static AppStartInfo getInfo() {
        return INSTANCE;
    }

    /** Marks the begin of step name; with restart false, a step already begun keeps its mark. */
    public synchronized void begin(String name, boolean restart) {
        if (restart || !begins.containsKey(name)) {
            begins.put(name, SystemClock.elapsedRealtime());
        }
    }

    public void markStart(String name, boolean restart) {
        begin(name, restart);
    }

    public void startTrace(String name, boolean restart) {
        begin(name, restart);
    }

    public void beginTrace(String name, boolean restart) {
        begin(name, restart);
    }

    public void startTiming(String name, boolean restart) {
        begin(name, restart);
    }

    public void beginMethod(String name, boolean restart) {
        begin(name, restart);
    }

    public void beginSave(String name, boolean restart) {
        begin(name, restart);
    }

    public void recordSecond(String name, boolean restart) {
        begin(name, restart);
    }

    /**
     * Records step name's duration: from its begin mark, or from the start of the process when it
     * has none. With overwrite false, a step already recorded keeps its first duration.
     */
    public synchronized void record(String name, boolean overwrite) {
        if (!overwrite && durations.containsKey(name)) {
            return;
        }
        Long begin = begins.remove(name);
        durations.put(name, SystemClock.elapsedRealtime() - (begin != null ? begin : startElapsedTime));
    }

    public void markEnd(String name, boolean overwrite) {
        record(name, overwrite);
    }

    public void endTrace(String name, boolean overwrite) {
        record(name, overwrite);
    }

    public void endTiming(String name, boolean overwrite) {
        record(name, overwrite);
    }

    public void endMethod(String name, boolean overwrite) {
        record(name, overwrite);
    }

    public void endSave(String name, boolean overwrite) {
        record(name, overwrite);
    }

    public void recordSecondEnd(String name, boolean overwrite) {
        record(name, overwrite);
    }

    /** Records the time since the start of the process as step name. */
    public synchronized void recordFlag(String name, boolean overwrite) {
        if (overwrite || !durations.containsKey(name)) {
            durations.put(name, SystemClock.elapsedRealtime() - startElapsedTime);
        }
    }

    public synchronized void recordDuration(long duration, String name, boolean overwrite) {
        if (overwrite || !durations.containsKey(name)) {
            durations.put(name, duration);
        }
    }

    public synchronized boolean isRecorded(String name) {
        return durations.containsKey(name);
    }

    public boolean has(String name) {
        return isRecorded(name);
    }

    public synchronized void setFlag(int value, String name) {
        flags.put(name, value);
    }

    public synchronized void markColdBootDone() {
        isColdBoot = false;
    }

    /** The start is over: later starts of the app's pages are warm. */
    public synchronized void finish() {
        lastFinishTime = System.currentTimeMillis();
        isColdBoot = false;
        isHot = true;
    }
}
