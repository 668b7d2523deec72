/*
 * Reads the playEvent field of an AlphaVideoStates object through one shared property reference.
 */
package app.ui;

public final class PlayEventProperty extends PropertyReference1 {
    public static final PlayEventProperty instance = new PlayEventProperty();

    @Override
    public final Object get(Object self) {
        return ((AlphaVideoStates) self).playEvent;
    }

    public PlayEventProperty() {
        super(AlphaVideoStates.class, "playEvent", "getPlayEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
