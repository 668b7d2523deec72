package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

/**
 * Read-only reference to BaseStickerModel.centerY; "F" marks a float getter, boxed on read.
 */
public final class CenterYProperty extends PropertyReference3 {
    public static final CenterYProperty INSTANCE = new CenterYProperty();

    public CenterYProperty() {
        super(BaseStickerModel.class, "centerY", "getCenterY()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getCenterY());
    }
}
