package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

/**
 * Property reference to BaseStickerModel's rotation. "getRotation()F" is the JVM signature of a
 * getter returning float.
 */
public final class StickerRotationPropertyCopy extends _18oh {

    public final static StickerRotationPropertyCopy INSTANCE = new StickerRotationPropertyCopy();

    public StickerRotationPropertyCopy() {
        super(BaseStickerModel.class, "rotation", "getRotation()F", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Float.valueOf(((BaseStickerModel) receiver).getRotation());
    }
}
