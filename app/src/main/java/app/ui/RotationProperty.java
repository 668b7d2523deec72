/*
 * Read-only property reference to a sticker model's rotation: get casts its argument to
 * BaseStickerModel and returns getRotation(), boxed, through one shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RotationProperty extends PropertyReference1Impl {

    @Override
    public Object get(Object model) {
        return ((BaseStickerModel) model).getRotation();
    }

    public RotationProperty() {
        super(BaseStickerModel.class, "rotation", "getRotation()F", 0);
    }

    public static final RotationProperty INSTANCE = new RotationProperty();
}
