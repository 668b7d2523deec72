/*
 * Exposes EditGroupInfoState's boolean showDescErrorHint getter as one shared property reference;
 * get casts its argument, so a non-state argument throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowDescErrorHintProperty extends PropertyReference1Impl {
    public static final ShowDescErrorHintProperty INSTANCE = new ShowDescErrorHintProperty();

    @Override
    public final Object get(Object o) {
        return ((EditGroupInfoState) o).getShowDescErrorHint();
    }

    public ShowDescErrorHintProperty() {
        super(EditGroupInfoState.class, "showDescErrorHint", "getShowDescErrorHint()Z", 0);
    }
}
