/*
 * Singleton property reference for isClickable on EPImageSelectorState; get casts its argument to
 * that state and returns the clickable field.
 */
package app.ui;

import X._18oh;

public final class IsClickableProperty extends _18oh {
    public static final IsClickableProperty INSTANCE = new IsClickableProperty();

    public IsClickableProperty() {
        super(EPImageSelectorState.class, "isClickable", "isClickable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EPImageSelectorState) obj).clickable;
    }
}
