/*
 * Shared property reference for ConsoleBarStates.currentPlayTime; get reads the field directly
 * rather than calling the getter named in the descriptor, and returns the long boxed.
 */
package app.ui;

public final class CurrentPlayTimeProperty3 extends PropertyReference3 {
    public static final CurrentPlayTimeProperty3 CURRENT_PLAY_TIME = new CurrentPlayTimeProperty3();

    public CurrentPlayTimeProperty3() {
        super(ConsoleBarStates.class, "currentPlayTime", "getCurrentPlayTime()J", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ConsoleBarStates) receiver).currentPlayTime;
    }
}
