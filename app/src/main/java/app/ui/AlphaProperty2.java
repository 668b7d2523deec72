/*
 * Singleton read-only Kotlin property reference for a sticker model's alpha: get casts its
 * receiver to BaseStickerModel and returns the float alpha boxed as a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AlphaProperty2 extends PropertyReference1Impl {
    public static final AlphaProperty2 INSTANCE = new AlphaProperty2();

    @Override
    public final Object get(Object baseStickerModel) {
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getAlpha());
    }

    public AlphaProperty2() {
        super(BaseStickerModel.class, "alpha", "getAlpha()F", 0);
    }
}
