/*
 * Shared property reference for ConsoleBarStates.currentPlayTime, identical in behavior to
 * CurrentPlayTimeProperty3: get reads the field directly and returns the long boxed.
 */
package app.ui;

public final class CurrentPlayTimeTrackerProperty extends PropertyReference3 {
    public static final CurrentPlayTimeTrackerProperty CURRENT_PLAY_TIME_TRACKER = new CurrentPlayTimeTrackerProperty();

    public CurrentPlayTimeTrackerProperty() {
        super(ConsoleBarStates.class, "currentPlayTime", "getCurrentPlayTime()J", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ConsoleBarStates) receiver).currentPlayTime;
    }
}
