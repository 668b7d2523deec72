/*
 * Presents a BaseStickerModel's zIndex as a Kotlin mutable property reference, with get returning
 * a boxed Integer and set storing any Number's intValue.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerZIndexProperty3 extends MutablePropertyReference1Impl {
    public static final StickerZIndexProperty3 INSTANCE = new StickerZIndexProperty3();

    public StickerZIndexProperty3() {
        super(BaseStickerModel.class, "zIndex", "getZIndex()I", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        return Integer.valueOf(((BaseStickerModel) baseStickerModel).getZIndex());
    }

    /**
     * Converting through intValue truncates toward zero: Double 1.99 becomes 1, and a value that
     * is not a Number throws ClassCastException.
     */
    @Override
    public final void set(Object baseStickerModel, Object value) {
        ((BaseStickerModel) baseStickerModel).setZIndex(((Number) value).intValue());
    }
}
