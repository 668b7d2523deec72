/*
 * Exposes the sticker's media width as a property object, the width counterpart of
 * MediaHeightProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only reference to BaseStickerModel.mediaWidth; get boxes the int into an Integer.
 */
public final class MediaWidthProperty extends PropertyReference1Impl {
    /**
     * One stateless instance serves every caller, because get keeps nothing between calls.
     */
    public static final MediaWidthProperty INSTANCE = new MediaWidthProperty();

    public MediaWidthProperty() {
        super(BaseStickerModel.class, "mediaWidth", "getMediaWidth()I", 0);
    }

    @Override
    public final Object get(Object model) {
        // The raw int from getMediaWidth is returned unchanged apart from boxing, with no scaling
        // or bounds check.
        return Integer.valueOf(((BaseStickerModel) model).getMediaWidth());
    }
}
