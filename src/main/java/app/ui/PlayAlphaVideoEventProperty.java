/*
 * Reads the playAlphaVideoEvent field of an AutoPickRootStates object through one shared property
 * reference. The argument must be that type.
 */
package app.ui;

public final class PlayAlphaVideoEventProperty extends PropertyReference1 {
    public static final PlayAlphaVideoEventProperty instance = new PlayAlphaVideoEventProperty();

    @Override
    public final Object get(Object self) {
        return ((AutoPickRootStates) self).playAlphaVideoEvent;
    }

    public PlayAlphaVideoEventProperty() {
        super(AutoPickRootStates.class, "playAlphaVideoEvent", "getPlayAlphaVideoEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
