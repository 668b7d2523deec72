/*
 * Kotlin property reference that reads the int stickerId of StickerDurationEditModel, shared
 * through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerIdAccessor extends PropertyReference1Impl {
    public static final StickerIdAccessor INSTANCE = new StickerIdAccessor();

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and boxes the int id into an Integer.
        return Integer.valueOf(((StickerDurationEditModel) obj).getStickerId());
    }

    public StickerIdAccessor() {
        super(StickerDurationEditModel.class, "stickerId", "getStickerId()I", 0);
    }
}
