/*
 * Read-only property reference to a sticker model's scale: get casts its argument to
 * BaseStickerModel and returns getScale(), boxed, via INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScaleProperty extends PropertyReference1Impl {

    @Override
    public Object get(Object model) {
        return ((BaseStickerModel) model).getScale();
    }

    public ScaleProperty() {
        super(BaseStickerModel.class, "scale", "getScale()F", 0);
    }

    public static final ScaleProperty INSTANCE = new ScaleProperty();
}
