/*
 * Exposes EditGroupInfoState's boolean showLoading getter as one shared property reference; get
 * casts its argument, so a non-state argument throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowLoadingProperty3 extends PropertyReference1Impl {
    public static final ShowLoadingProperty3 INSTANCE = new ShowLoadingProperty3();

    @Override
    public final Object get(Object o) {
        return ((EditGroupInfoState) o).getShowLoading();
    }

    public ShowLoadingProperty3() {
        super(EditGroupInfoState.class, "showLoading", "getShowLoading()Z", 0);
    }
}
