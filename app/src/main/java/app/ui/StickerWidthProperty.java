package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only reference to BaseStickerModel.width; "I" in the descriptor marks an int getter.
 */
public final class StickerWidthProperty extends PropertyReference1Impl {
    public static final StickerWidthProperty INSTANCE = new StickerWidthProperty();

    public StickerWidthProperty() {
        super(BaseStickerModel.class, "width", "getWidth()I", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        return Integer.valueOf(((BaseStickerModel) baseStickerModel).getWidth());
    }
}
