/*
 * Read-only property reference to a sticker model's alpha: get casts its argument to
 * BaseStickerModel and returns getAlpha(), boxed as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AlphaProperty extends PropertyReference1Impl {

    @Override
    public Object get(Object model) {
        return ((BaseStickerModel) model).getAlpha();
    }

    public AlphaProperty() {
        super(BaseStickerModel.class, "alpha", "getAlpha()F", 0);
    }

    public static final AlphaProperty INSTANCE = new AlphaProperty();
}
