/*
 * Property reference over editProShow that reads the same field as EditProShowBinding.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditProShowProperty extends PropertyReference1Impl {
    public static final EditProShowProperty INSTANCE = new EditProShowProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EditSecondPageModel) obj).editProShow);
    }

    public EditProShowProperty() {
        // Supplies the owner, the name and the JVM getter signature, where the Z suffix marks a
        // boolean return.
        super(EditSecondPageModel.class, "editProShow", "getEditProShow()Z", 0);
    }
}
