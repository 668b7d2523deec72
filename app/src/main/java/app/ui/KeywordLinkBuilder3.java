package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of KeywordLink3; it declares no fields, so build() makes an empty KeywordLink3.
 */
public final class KeywordLinkBuilder3 extends Message.Builder<KeywordLink3, KeywordLinkBuilder3> {
    @Override
    public KeywordLink3 build() {
        return new KeywordLink3();
    }
}
