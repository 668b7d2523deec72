/*
 * Wraps the alpha getter of a BaseStickerModel in a read-only Kotlin property reference, used
 * through the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerAlphaProperty2 extends PropertyReference1Impl {
    public static final StickerAlphaProperty2 INSTANCE = new StickerAlphaProperty2();

    public StickerAlphaProperty2() {
        super(BaseStickerModel.class, "alpha", "getAlpha()F", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        // Casts and boxes, so a non-sticker receiver throws ClassCastException and 1.0f comes back
        // as Float.
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getAlpha());
    }
}
