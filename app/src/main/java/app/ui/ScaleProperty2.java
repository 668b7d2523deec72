/*
 * Singleton read-only Kotlin property reference for a sticker model's scale: get casts its
 * receiver to BaseStickerModel and returns the float scale boxed as a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScaleProperty2 extends PropertyReference1Impl {
    public static final ScaleProperty2 INSTANCE = new ScaleProperty2();

    @Override
    public final Object get(Object baseStickerModel) {
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getScale());
    }

    public ScaleProperty2() {
        super(BaseStickerModel.class, "scale", "getScale()F", 0);
    }
}
