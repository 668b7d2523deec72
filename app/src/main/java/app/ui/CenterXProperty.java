/*
 * Singleton Kotlin property reference to BaseStickerModel.centerX, whose descriptor getCenterX()F
 * marks a float getter; get casts its argument to BaseStickerModel and boxes the result as a
 * Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CenterXProperty extends PropertyReference1Impl {
    public static final CenterXProperty INSTANCE = new CenterXProperty();

    public CenterXProperty() {
        super(BaseStickerModel.class, "centerX", "getCenterX()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getCenterX());
    }
}
