/*
 * Property reference that yields the cropPageShow flag of an EditSecondPageModel as a boxed
 * Boolean; it is one of those ShowFlagBinder subscribes.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CropPageShowBinding extends PropertyReference1Impl {
    public static final CropPageShowBinding INSTANCE = new CropPageShowBinding();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EditSecondPageModel) obj).cropPageShow);
    }

    public CropPageShowBinding() {
        // The descriptor getCropPageShow()Z means no arguments and a boolean result, which matches
        // the field read in get.
        super(EditSecondPageModel.class, "cropPageShow", "getCropPageShow()Z", 0);
    }
}
