/*
 * Exposes a BaseStickerModel's translateY as a read-only Kotlin property reference through one
 * shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerTranslateYProperty extends PropertyReference1Impl {
    public static final StickerTranslateYProperty INSTANCE = new StickerTranslateYProperty();

    public StickerTranslateYProperty() {
        super(BaseStickerModel.class, "translateY", "getTranslateY()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and boxes the float, so 8.0f is returned as Float 8.0.
        return Float.valueOf(((BaseStickerModel) obj).getTranslateY());
    }
}
