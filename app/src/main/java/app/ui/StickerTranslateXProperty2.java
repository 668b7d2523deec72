/*
 * Wraps the translateX getter of a BaseStickerModel in a read-only Kotlin property reference, used
 * through the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerTranslateXProperty2 extends PropertyReference1Impl {
    public static final StickerTranslateXProperty2 INSTANCE = new StickerTranslateXProperty2();

    public StickerTranslateXProperty2() {
        super(BaseStickerModel.class, "translateX", "getTranslateX()F", 0);
    }

    @Override
    public final Object get(Object model) {
        // A receiver that is not a BaseStickerModel throws ClassCastException, and the float
        // result is boxed.
        return Float.valueOf(((BaseStickerModel) model).getTranslateX());
    }
}
