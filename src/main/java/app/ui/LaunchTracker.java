/*
 * Tracks one launch: its type, its page type and label, and its start and end times.
 * markColdBootStart stamps the start once and, when LaunchTrackingSetting is on, schedules a
 * follow-up task five seconds later. beginLaunch records the first type. If a type exists and
 * started is set, it instead resets the tracked launch, stamps endTime and records the new type.
 */
package app.ui;

import Y.ARunnableS89S0100000_4;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LaunchTracker {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean ended = new AtomicBoolean(false);
    public LaunchType launchType;
    public long endTime = 0L;
    public PageType pageType;
    public long markStartTime = 0L;
    public String sourceName;
    public boolean firstFrameSeen = false;
    public boolean coldBootReported = false;
    public String pageId;
    public String pageLabel;
    public Disposable experimentState;

    public final void markColdBootStart() {
        // Only the first call records: a nonzero start time blocks repeats even when the setting
        // left started false.
        if (markStartTime != 0L || started.get()) {
            return;
        }
        markStartTime = SystemClock.uptimeMillis();
        // compareAndSet lets at most one caller schedule the task, even if two callers pass the
        // check above at the same time.
        if (((Boolean) LaunchTrackingSetting.setting.getValue()).booleanValue() && started.compareAndSet(false, true)) {
            ExecutorHolder.getScheduledExecutor()
                .schedule(new ARunnableS89S0100000_4(this, 193), 5L, TimeUnit.SECONDS);
        }
    }

    public final void beginLaunch(LaunchType next) {
        if (launchType == null || !started.get()) {
            launchType = next;
            return;
        }
        // Reset prior tracking, then record the new launch type.
        this.endTime = 0L;
        this.markStartTime = 0L;
        this.launchType = null;
        this.pageType = null;
        started.set(false);

        if (endTime == 0L && !started.get()) {
            endTime = SystemClock.uptimeMillis();
        }

        // For example, a ClickPushCold that arrives while a launch is being tracked is recorded as
        // ClickPushWarm.
        if (next == LaunchType.ClickPushCold) {
            this.launchType = LaunchType.ClickPushWarm;
        } else if (next == LaunchType.Warm) {
            this.launchType = LaunchType.Warm;
        } else {
            this.launchType = next;
        }
    }

    public final void setPageType(PageType type) {
        // Only FYP updates pageLabel; other types keep the earlier label, and a source type
        // outside 0 to 3 gives unknown.
        if (type == PageType.FYP) {
            switch (AppStartInfo.get().fypSourceType) {
                case 0: pageLabel = "fyp"; break;
                case 1: pageLabel = "fyp_ad"; break;
                case 2: pageLabel = "fyp_live"; break;
                case 3: pageLabel = "fyp_photo"; break;
                default: pageLabel = "unknown"; break;
            }
        }
        pageType = type;
    }
}
