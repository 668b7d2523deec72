/*
 * Builder for Sticker2 whose build always returns a new empty sticker.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StickerBuilder extends Message.Builder<Sticker2, StickerBuilder> {

    @Override
    public Sticker2 build() {
        return new Sticker2();
    }
}
