/*
 * Singleton property reference that reads the playConfig field of a MeditationViewState2.
 */
package app.ui;

public final class PlayConfigProperty extends PropertyReference {

    public static final PlayConfigProperty INSTANCE = new PlayConfigProperty();

    @Override
    public final Object get(Object obj) {
        // A non-MeditationViewState2 argument fails the cast with ClassCastException.
        return ((MeditationViewState2) obj).playConfig;
    }

    public PlayConfigProperty() {
        super(MeditationViewState2.class, "playConfig", "getPlayConfig()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
