/*
 * Kotlin property reference to BaseStickerModel.centerYInVideo, shared as the singleton INSTANCE;
 * get casts its argument to BaseStickerModel and boxes the float value.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CenterYInVideoProperty extends PropertyReference1Impl {
    public static final CenterYInVideoProperty INSTANCE = new CenterYInVideoProperty();

    public CenterYInVideoProperty() {
        super(BaseStickerModel.class, "centerYInVideo", "getCenterYInVideo()F", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        // A receiver that is not a BaseStickerModel throws ClassCastException.
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getCenterYInVideo());
    }
}
