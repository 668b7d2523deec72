/*
 * Singleton property reference that reads the boolean showToolTip from a TakoButtonState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowToolTipProperty extends PropertyReference1Impl {
    public static final ShowToolTipProperty INSTANCE = new ShowToolTipProperty();

    @Override
    public final Object get(Object obj) {
        // The primitive boolean is boxed with Boolean.valueOf, because get must return an Object.
        return Boolean.valueOf(((TakoButtonState) obj).getShowToolTip());
    }

    public ShowToolTipProperty() {
        super(TakoButtonState.class, "showToolTip", "getShowToolTip()Z", 0);
    }
}
