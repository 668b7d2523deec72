/*
 * Singleton property reference that reads the collageInput field from a CollageCloseAction; its
 * name and getter signature are passed to the base class.
 */
package app.ui;

import X._18oh;

public final class CollageInputProperty extends _18oh {
    public static final CollageInputProperty INSTANCE = new CollageInputProperty();

    public CollageInputProperty() {
        super(CollageCloseAction.class, "collageInput", "getCollageInput()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageCloseAction) obj).collageInput;
    }
}
