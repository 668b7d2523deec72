/*
 * Kotlin property reference to BaseStickerModel.centerXInVideo, shared as the singleton INSTANCE,
 * whose get casts the receiver and boxes its float value.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CenterXInVideoProperty extends PropertyReference1Impl {
    public static final CenterXInVideoProperty INSTANCE = new CenterXInVideoProperty();

    public CenterXInVideoProperty() {
        // The trailing F in the getter descriptor marks a float return.
        super(BaseStickerModel.class, "centerXInVideo", "getCenterXInVideo()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getCenterXInVideo());
    }
}
