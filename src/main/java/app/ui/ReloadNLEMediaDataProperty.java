/*
 * Singleton property reference whose get reads the reloadNLEMediaData UI event from an
 * EditorState2.
 */
package app.ui;

public final class ReloadNLEMediaDataProperty extends PropertyReference3 {
    public static final ReloadNLEMediaDataProperty INSTANCE = new ReloadNLEMediaDataProperty();

    public ReloadNLEMediaDataProperty() {
        super(EditorState2.class, "reloadNLEMediaData", "getReloadNLEMediaData()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so a receiver of any other type throws.
        return ((EditorState2) obj).reloadNLEMediaData;
    }
}
