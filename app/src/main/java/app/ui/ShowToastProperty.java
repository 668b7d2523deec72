/*
 * Exposes EditGroupInfoState's showToast event getter as one shared property reference; get casts
 * its argument, so a non-state argument throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowToastProperty extends PropertyReference1Impl {
    public static final ShowToastProperty INSTANCE = new ShowToastProperty();

    @Override
    public final Object get(Object o) {
        return ((EditGroupInfoState) o).getShowToast();
    }

    public ShowToastProperty() {
        super(EditGroupInfoState.class, "showToast", "getShowToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
