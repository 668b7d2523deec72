/*
 * Exposes EditGroupInfoState's boolean showNameErrorHint getter as one shared property reference;
 * get casts its argument, so a non-state argument throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowNameErrorHintProperty extends PropertyReference1Impl {
    public static final ShowNameErrorHintProperty INSTANCE = new ShowNameErrorHintProperty();

    @Override
    public final Object get(Object o) {
        return ((EditGroupInfoState) o).getShowNameErrorHint();
    }

    public ShowNameErrorHintProperty() {
        super(EditGroupInfoState.class, "showNameErrorHint", "getShowNameErrorHint()Z", 0);
    }
}
