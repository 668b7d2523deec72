/*
 * Singleton property reference whose get casts its argument to CollageState and returns its
 * isInPhotoEditor field; any other argument type throws ClassCastException.
 */
package app.ui;

public final class IsInPhotoEditorProperty extends StatePropertyReference {
    public static final IsInPhotoEditorProperty INSTANCE = new IsInPhotoEditorProperty();

    public IsInPhotoEditorProperty() {
        super(CollageState.class, "isInPhotoEditor", "isInPhotoEditor()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).isInPhotoEditor;
    }
}
