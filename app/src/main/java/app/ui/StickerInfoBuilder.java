package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type bound to StickerInfo2. It adds no fields or setters; build() makes an empty
 * StickerInfo2.
 */
public final class StickerInfoBuilder extends Message.Builder<StickerInfo2, StickerInfoBuilder> {
    @Override
    public StickerInfo2 build() {
        return new StickerInfo2();
    }
}
