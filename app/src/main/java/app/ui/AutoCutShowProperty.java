/*
 * Property reference over autoCutShow that reads the same field as AutoCutShowBinding.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoCutShowProperty extends PropertyReference1Impl {
    public static final AutoCutShowProperty INSTANCE = new AutoCutShowProperty();

    @Override
    public final Object get(Object obj) {
        // A non-EditSecondPageModel argument fails the cast with ClassCastException, and the
        // boolean is boxed for the Object return.
        return Boolean.valueOf(((EditSecondPageModel) obj).autoCutShow);
    }

    public AutoCutShowProperty() {
        super(EditSecondPageModel.class, "autoCutShow", "getAutoCutShow()Z", 0);
    }
}
