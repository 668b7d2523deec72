/*
 * Standalone "recording" preload task that implements PlaybackTimer directly instead of extending
 * AbstractPreloadTask, with the same idle level, ordering and time fields. It has no ad and a
 * fixed creative id, takes its config from TaskConfigHolder, and builds a new
 * RecordingPreloadRunnable on each run.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.settings.TaskConfigModel;

public final class RecordingPreloadTask implements PlaybackTimer {

    /**
     * Both times stay -1 until a caller sets them.
     */
    public long startTime = -1L;

    public long endTime = -1;

    @Override
    public TaskConfigModel getTaskConfig() {
        return (TaskConfigModel) TaskConfigHolder.config.getValue();
    }

    @Override
    public int getIdleLevel() {
        return IdleType.MAIN_IDLE.getValue() + IdleType.NET_IDLE.getValue();
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long time) {
        this.startTime = time;
    }

    @Override
    public String getTaskName() {
        return "recording";
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(long time) {
        this.endTime = time;
    }

    /**
     * Throws ClassCastException when o is not a PlaybackTimer.
     */
    @Override
    public int compareTo(Object o) {
        return PlaybackTimerDefaults.compare(this, (PlaybackTimer) o);
    }

    /**
     * Keyed on the same name that getTaskName returns, so the two stay in step.
     */
    @Override
    public double getPriority() {
        return PlaybackTimerDefaults.priorityOf("recording");
    }

    @Override
    public CommonAdData getRawAd() {
        return null;
    }

    @Override
    public String getCreativeId() {
        return "common";
    }

    @Override
    public void run() {
        Runnable runnable = new RecordingPreloadRunnable();
        runnable.run();
    }
}
