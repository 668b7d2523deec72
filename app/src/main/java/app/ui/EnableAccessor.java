/*
 * Kotlin property reference that reads the boolean enable property of StickerDurationEditModel.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnableAccessor extends PropertyReference1Impl {
    public static final EnableAccessor INSTANCE = new EnableAccessor();

    @Override
    public final Object get(Object model) {
        // Casts the receiver first, then boxes the boolean from the getter.
        return Boolean.valueOf(((StickerDurationEditModel) model).getEnable());
    }

    public EnableAccessor() {
        super(StickerDurationEditModel.class, "enable", "getEnable()Z", 0);
    }
}
