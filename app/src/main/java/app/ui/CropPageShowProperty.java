/*
 * Another property reference over cropPageShow, with the same behaviour as CropPageShowBinding.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CropPageShowProperty extends PropertyReference1Impl {
    public static final CropPageShowProperty INSTANCE = new CropPageShowProperty();

    @Override
    public final Object get(Object obj) {
        // Reads the final field directly, so the result never changes for a given model instance.
        return Boolean.valueOf(((EditSecondPageModel) obj).cropPageShow);
    }

    public CropPageShowProperty() {
        super(EditSecondPageModel.class, "cropPageShow", "getCropPageShow()Z", 0);
    }
}
