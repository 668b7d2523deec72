/*
 * Singleton property reference whose get casts its argument to CollageState and returns its
 * addImage field; any other argument type throws ClassCastException.
 */
package app.ui;

public final class AddImageProperty extends StatePropertyReference {
    public static final AddImageProperty INSTANCE = new AddImageProperty();

    public AddImageProperty() {
        super(CollageState.class, "addImage", "getAddImage()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).addImage;
    }
}
