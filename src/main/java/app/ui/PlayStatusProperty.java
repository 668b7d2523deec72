/*
 * Shared property reference that reads the playStatus field from a PlayStatusViewModel, passing
 * the owner class, name and getter signature to the superclass.
 */
package app.ui;

public final class PlayStatusProperty extends PropertyRef {
    public static final PlayStatusProperty INSTANCE = new PlayStatusProperty();

    public PlayStatusProperty() {
        super(PlayStatusViewModel.class, "playStatus", "getPlayStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayStatusViewModel) obj).playStatus;
    }
}
