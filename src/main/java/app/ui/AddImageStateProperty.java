/*
 * Singleton property reference for addImageState on EPImageSelectorState; get casts its argument
 * to that state and returns the field, so any other type fails with ClassCastException.
 */
package app.ui;

import X._18oh;

public final class AddImageStateProperty extends _18oh {
    public static final AddImageStateProperty INSTANCE = new AddImageStateProperty();

    public AddImageStateProperty() {
        super(EPImageSelectorState.class, "addImageState", "getAddImageState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EPImageSelectorState) obj).addImageState;
    }
}
