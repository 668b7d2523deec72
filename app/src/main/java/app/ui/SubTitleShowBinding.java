/*
 * Property reference that reads subTitleShow from an EditSecondPageModel as a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubTitleShowBinding extends PropertyReference1Impl {
    public static final SubTitleShowBinding INSTANCE = new SubTitleShowBinding();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EditSecondPageModel) obj).subTitleShow);
    }

    public SubTitleShowBinding() {
        // The getter descriptor getSubTitleShow()Z means no arguments and a boolean result, which
        // matches the field read in get.
        super(EditSecondPageModel.class, "subTitleShow", "getSubTitleShow()Z", 0);
    }
}
