/*
 * Kotlin property reference to BaseStickerModel's rotation. The shared INSTANCE reads the float
 * rotation from a receiver, which must be a BaseStickerModel, and returns it boxed as a Float.
 */
package app.ui;


import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerRotationProperty extends PropertyReference1Impl {

    public final static StickerRotationProperty INSTANCE = new StickerRotationProperty();

    public StickerRotationProperty() {
        super(BaseStickerModel.class, "rotation", "getRotation()F", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Float.valueOf(((BaseStickerModel) receiver).getRotation());
    }
}
