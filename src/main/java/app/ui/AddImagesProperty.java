/*
 * Shared property reference whose get casts its argument to CollageState and returns its addImages
 * field; any other type throws ClassCastException.
 */
package app.ui;

public final class AddImagesProperty extends PropertyGetterRef {
    public static final AddImagesProperty instance = new AddImagesProperty();

    public AddImagesProperty() {
        super(CollageState.class, "addImages", "getAddImages()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).addImages;
    }
}
