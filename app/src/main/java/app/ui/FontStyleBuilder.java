package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of FontStyle2; it declares no fields, so build() makes an empty FontStyle2.
 */
public final class FontStyleBuilder extends Message.Builder<FontStyle2, FontStyleBuilder> {
    @Override
    public FontStyle2 build() {
        return new FontStyle2();
    }
}
