/*
 * Exposes a BaseStickerModel's alpha as a read-only Kotlin property reference through one shared
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerAlphaProperty extends PropertyReference1Impl {
    public static final StickerAlphaProperty INSTANCE = new StickerAlphaProperty();

    public StickerAlphaProperty() {
        super(BaseStickerModel.class, "alpha", "getAlpha()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The float getter result is boxed, so 0.5f is returned as Float 0.5.
        return Float.valueOf(((BaseStickerModel) obj).getAlpha());
    }
}
