/*
 * Shared read-only property accessor whose get casts its argument to FullScreenStates and returns
 * that object's currentPlayTime field.
 */
package app.ui;

public final class CurrentPlayTimeProperty2
extends PropertyReference {
    public static final CurrentPlayTimeProperty2 INSTANCE = new CurrentPlayTimeProperty2();

    public CurrentPlayTimeProperty2() {
        super(FullScreenStates.class, "currentPlayTime", "getCurrentPlayTime()I", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((FullScreenStates)object).currentPlayTime;
    }
}
