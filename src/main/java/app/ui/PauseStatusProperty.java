/*
 * Singleton property reference that reads the pauseStatus boolean of a MessageRepoState and
 * returns it boxed as a Boolean.
 */
package app.ui;

public final class PauseStatusProperty extends PropertyReference {
    public static final PauseStatusProperty INSTANCE = new PauseStatusProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((MessageRepoState) obj).pauseStatus);
    }

    public PauseStatusProperty() {
        super(MessageRepoState.class, "pauseStatus", "getPauseStatus()Z", 0);
    }
}
