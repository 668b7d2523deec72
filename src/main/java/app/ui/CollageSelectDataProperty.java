/*
 * Singleton property reference that reads the collageSelectData field from a CollageCloseAction;
 * its name and getter signature are passed to the base class.
 */
package app.ui;

import X._18oh;

public final class CollageSelectDataProperty extends _18oh {
    public static final CollageSelectDataProperty INSTANCE = new CollageSelectDataProperty();

    public CollageSelectDataProperty() {
        super(CollageCloseAction.class, "collageSelectData", "getCollageSelectData()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageCloseAction) obj).collageSelectData;
    }
}
