/*
 * Base for preload tasks that each run one fixed Runnable and can be ordered through
 * PlaybackTimer. The constructor stores the action and starts both timestamps at -1, and callers
 * record real times through the setters. Ordering and priority both come from
 * PlaybackTimerDefaults, and priority is keyed on the subclass's task name. Subclasses therefore
 * supply only the name, the config, the ad and the creative id.
 */
package app.ui;

public abstract class AbstractPreloadTask implements PlaybackTimer {

    public final Runnable action;
    /**
     * Both timestamps stay -1 until a caller sets them.
     */
    public long startTime;
    public long endTime;

    public AbstractPreloadTask(Runnable action) {
        this.action = action;
        this.startTime = -1L;
        this.endTime = -1L;
    }

    /**
     * Sum of the main-thread and network idle values, the same for every subclass.
     */
    @Override
    public final int getIdleLevel() {
        return IdleType.MAIN_IDLE.getValue() + IdleType.NET_IDLE.getValue();
    }

    @Override
    public final long getStartTime() {
        return startTime;
    }

    @Override
    public final void setStartTime(long time) {
        this.startTime = time;
    }

    @Override
    public final long getEndTime() {
        return endTime;
    }

    @Override
    public final void setEndTime(long time) {
        this.endTime = time;
    }

    /**
     * Throws ClassCastException when o is not a PlaybackTimer.
     */
    @Override
    public final int compareTo(Object o) {
        return PlaybackTimerDefaults.compare(this, (PlaybackTimer) o);
    }

    /**
     * Only the name is passed, so tasks that share a name share a priority.
     */
    @Override
    public final double getPriority() {
        return PlaybackTimerDefaults.priorityOf(getTaskName());
    }

    @Override
    public final void run() {
        action.run();
    }
}
