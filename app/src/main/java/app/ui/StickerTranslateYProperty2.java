/*
 * Presents a BaseStickerModel's translateY as a read-only Kotlin property reference, shared via
 * the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerTranslateYProperty2 extends PropertyReference1Impl {
    public static final StickerTranslateYProperty2 INSTANCE = new StickerTranslateYProperty2();

    public StickerTranslateYProperty2() {
        super(BaseStickerModel.class, "translateY", "getTranslateY()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of another type throws ClassCastException, and the float getter result is
        // boxed to Float.
        return Float.valueOf(((BaseStickerModel) obj).getTranslateY());
    }
}
