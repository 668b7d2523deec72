package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in CardBackground2's generics; it builds an empty message.
 */
public final class CardBackgroundBuilder extends Message.Builder<CardBackground2, CardBackgroundBuilder> {
    @Override
    public CardBackground2 build() {
        return new CardBackground2();
    }
}
