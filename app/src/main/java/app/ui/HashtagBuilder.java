package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of Hashtag2; it declares no fields, so build() makes an empty Hashtag2.
 */
public final class HashtagBuilder extends Message.Builder<Hashtag2, HashtagBuilder> {
    @Override
    public Hashtag2 build() {
        return new Hashtag2();
    }
}
