/*
 * Provides a Kotlin mutable property reference to a BaseStickerModel's zIndex, read as a boxed
 * Integer and written from any Number.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerZIndexProperty2 extends MutablePropertyReference1Impl {
    public static final StickerZIndexProperty2 INSTANCE = new StickerZIndexProperty2();

    public StickerZIndexProperty2() {
        super(BaseStickerModel.class, "zIndex", "getZIndex()I", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        return Integer.valueOf(((BaseStickerModel) baseStickerModel).getZIndex());
    }

    /**
     * The value is narrowed with intValue, so Long 5 is stored as 5 and Float 3.9 as 3, while a
     * non-Number throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((BaseStickerModel) receiver).setZIndex(((Number) value).intValue());
    }
}
