/*
 * Kotlin property reference to EditGroupInfoState's enableSave flag, which get reads through
 * getEnableSave on a receiver cast to that state class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
public final class EnableSaveProperty extends PropertyReference1Impl {
    public static final EnableSaveProperty INSTANCE = new EnableSaveProperty();

    public EnableSaveProperty() {
        super(EditGroupInfoState.class, "enableSave", "getEnableSave()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditGroupInfoState) receiver).getEnableSave();
    }
}
