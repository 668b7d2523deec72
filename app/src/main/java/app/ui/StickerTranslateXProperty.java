/*
 * Exposes a BaseStickerModel's translateX as a read-only Kotlin property reference through one
 * shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerTranslateXProperty extends PropertyReference1Impl {
    public static final StickerTranslateXProperty INSTANCE = new StickerTranslateXProperty();

    public StickerTranslateXProperty() {
        super(BaseStickerModel.class, "translateX", "getTranslateX()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and boxes the float, so -12.5f is returned as Float -12.5.
        return Float.valueOf(((BaseStickerModel) obj).getTranslateX());
    }
}
