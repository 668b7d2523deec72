/*
 * Singleton Kotlin property reference to BaseStickerModel.centerY, whose descriptor getCenterY()F
 * marks a float getter; get casts its argument to BaseStickerModel and returns the value boxed as
 * a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CenterYProperty extends PropertyReference1Impl {
    public static final CenterYProperty INSTANCE = new CenterYProperty();

    public CenterYProperty() {
        super(BaseStickerModel.class, "centerY", "getCenterY()F", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getCenterY());
    }
}
