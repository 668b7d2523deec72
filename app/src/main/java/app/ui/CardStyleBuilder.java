/*
 * Builder type tied to CardStyle through the Message generic parameters and named as the return
 * type of CardStyle.newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardStyleBuilder extends Message.Builder<CardStyle, CardStyleBuilder> {
        public CardStyleBuilder() {
        super();
    }

    @Override
    public CardStyle build() {
        return null;
    }

}
