/*
 * Provides the height reference that StickerHeightAltProperty's comment points to, using the same
 * owner, name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only reference to BaseStickerModel.height; get boxes the int into an Integer.
 */
public final class StickerHeightProperty extends PropertyReference1Impl {
    /**
     * Callers share this single instance instead of creating new references.
     */
    public static final StickerHeightProperty INSTANCE = new StickerHeightProperty();

    public StickerHeightProperty() {
        super(BaseStickerModel.class, "height", "getHeight()I", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        // Casting first means that passing the wrong type fails here, with a ClassCastException.
        return Integer.valueOf(((BaseStickerModel) baseStickerModel).getHeight());
    }
}
