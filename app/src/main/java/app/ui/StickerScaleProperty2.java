/*
 * Wraps the scale getter of a BaseStickerModel in a read-only Kotlin property reference, shared
 * via the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerScaleProperty2 extends PropertyReference1Impl {
    public static final StickerScaleProperty2 INSTANCE = new StickerScaleProperty2();

    public StickerScaleProperty2() {
        super(BaseStickerModel.class, "scale", "getScale()F", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        // Casts then boxes, so a receiver of another type throws ClassCastException and 2.0f comes
        // back as Float.
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getScale());
    }
}
