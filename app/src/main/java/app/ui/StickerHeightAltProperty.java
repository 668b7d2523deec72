/*
 * Is one of four classes in this package that bind the same getHeight getter, so each instance
 * reads identical values from a given model.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reads the same field as StickerHeightProperty: BaseStickerModel.height, boxed as an Integer.
 */
public final class StickerHeightAltProperty extends PropertyReference1Impl {
    public static final StickerHeightAltProperty INSTANCE = new StickerHeightAltProperty();

    public StickerHeightAltProperty() {
        // The name and the signature "getHeight()I" are the ones StickerHeightProperty passes, so
        // both describe the same property.
        super(BaseStickerModel.class, "height", "getHeight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A null or non-model argument throws.
        return Integer.valueOf(((BaseStickerModel) obj).getHeight());
    }
}
