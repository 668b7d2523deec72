/*
 * Property reference over subTitleShow, with the same behaviour as SubTitleShowBinding; this is
 * the one ShowFlagBinder passes to the controller.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubTitleShowProperty extends PropertyReference1Impl {
    public static final SubTitleShowProperty INSTANCE = new SubTitleShowProperty();

    @Override
    public final Object get(Object editSecondPageModel) {
        // The cast is unchecked, so any argument other than an EditSecondPageModel throws
        // ClassCastException.
        return Boolean.valueOf(((EditSecondPageModel) editSecondPageModel).subTitleShow);
    }

    public SubTitleShowProperty() {
        super(EditSecondPageModel.class, "subTitleShow", "getSubTitleShow()Z", 0);
    }
}
