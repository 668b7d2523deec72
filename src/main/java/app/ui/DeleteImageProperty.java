/*
 * Singleton property reference whose get casts its argument to CollageState and returns its
 * deleteImage field; any other argument type throws ClassCastException.
 */
package app.ui;

public final class DeleteImageProperty extends StatePropertyReference {
    public static final DeleteImageProperty INSTANCE = new DeleteImageProperty();

    public DeleteImageProperty() {
        super(CollageState.class, "deleteImage", "getDeleteImage()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).deleteImage;
    }
}
