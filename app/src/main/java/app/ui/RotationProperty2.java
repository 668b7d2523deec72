/*
 * Singleton read-only Kotlin property reference for a sticker model's rotation: get casts its
 * receiver to BaseStickerModel and returns the float rotation boxed as a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RotationProperty2 extends PropertyReference1Impl {
    public static final RotationProperty2 INSTANCE = new RotationProperty2();

    @Override
    public final Object get(Object model) {
        return Float.valueOf(((BaseStickerModel) model).getRotation());
    }

    public RotationProperty2() {
        super(BaseStickerModel.class, "rotation", "getRotation()F", 0);
    }
}
