/*
 * Singleton read-only Kotlin property reference for a sticker model's scale, with the same owner,
 * name and signature as ScaleProperty2; get returns the scale boxed as a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScalePropertyB extends PropertyReference1Impl {
    public static final ScalePropertyB INSTANCE = new ScalePropertyB();

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getScale());
    }

    public ScalePropertyB() {
        super(BaseStickerModel.class, "scale", "getScale()F", 0);
    }
}
