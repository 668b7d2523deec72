package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

/**
 * Read-only reference to BaseStickerModel.mediaWidth; get boxes the int into an Integer.
 */
public final class MediaWidthProperty extends PropertyReference3 {
    public static final MediaWidthProperty INSTANCE = new MediaWidthProperty();

    public MediaWidthProperty() {
        super(BaseStickerModel.class, "mediaWidth", "getMediaWidth()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((BaseStickerModel) obj).getMediaWidth());
    }
}
