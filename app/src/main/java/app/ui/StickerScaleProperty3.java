package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

/**
 * Third read-only scale reference with the same owner, name and signature as the others.
 */
public final class StickerScaleProperty3 extends PropertyReference {
    public static final StickerScaleProperty3 INSTANCE = new StickerScaleProperty3();

    public StickerScaleProperty3() {
        super(BaseStickerModel.class, "scale", "getScale()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getScale());
    }
}
