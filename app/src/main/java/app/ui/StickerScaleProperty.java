/*
 * Exposes a BaseStickerModel's scale as a read-only Kotlin property reference through one shared
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerScaleProperty extends PropertyReference1Impl {
    public static final StickerScaleProperty INSTANCE = new StickerScaleProperty();

    public StickerScaleProperty() {
        super(BaseStickerModel.class, "scale", "getScale()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The float getter result is boxed, so 1.5f is returned as Float 1.5.
        return Float.valueOf(((BaseStickerModel) obj).getScale());
    }
}
