/*
 * Kotlin property reference to BaseStickerModel.heightInVideo, shared as the singleton INSTANCE;
 * get casts its argument to BaseStickerModel and boxes the float value.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HeightInVideoProperty extends PropertyReference1Impl {
    public static final HeightInVideoProperty INSTANCE = new HeightInVideoProperty();

    public HeightInVideoProperty() {
        super(BaseStickerModel.class, "heightInVideo", "getHeightInVideo()F", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        // A receiver that is not a BaseStickerModel throws ClassCastException.
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getHeightInVideo());
    }
}
