/*
 * Property reference that reads editProShow, the first constructor flag of EditSecondPageModel, as
 * a boxed Boolean for ShowFlagBinder.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditProShowBinding extends PropertyReference1Impl {
    public static final EditProShowBinding INSTANCE = new EditProShowBinding();

    @Override
    public final Object get(Object model) {
        // Throws ClassCastException for any argument that is not an EditSecondPageModel.
        return Boolean.valueOf(((EditSecondPageModel) model).editProShow);
    }

    public EditProShowBinding() {
        super(EditSecondPageModel.class, "editProShow", "getEditProShow()Z", 0);
    }
}
