/*
 * Presents a BaseStickerModel's scale as a read-only Kotlin property reference, reached through
 * the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerScaleProperty3 extends PropertyReference1Impl {
    public static final StickerScaleProperty3 INSTANCE = new StickerScaleProperty3();

    public StickerScaleProperty3() {
        super(BaseStickerModel.class, "scale", "getScale()F", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        // The receiver is cast to BaseStickerModel and the float scale is boxed, for example 0.75f
        // becomes Float 0.75.
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getScale());
    }
}
