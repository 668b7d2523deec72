/*
 * Gives read-write access to a BaseStickerModel's integer zIndex through a Kotlin mutable property
 * reference: get boxes it, and set unboxes a Number.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerZIndexProperty extends MutablePropertyReference1Impl {
    public static final StickerZIndexProperty INSTANCE = new StickerZIndexProperty();

    public StickerZIndexProperty() {
        super(BaseStickerModel.class, "zIndex", "getZIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((BaseStickerModel) obj).getZIndex());
    }

    /**
     * Uses intValue, so a fractional Number is truncated: Float 2.7 is stored as 2, and Double
     * -1.9 as -1.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((BaseStickerModel) obj).setZIndex(((Number) obj2).intValue());
    }
}
