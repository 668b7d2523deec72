/*
 * Holds the decoded text for CardTextAdapter. build() wraps it, together with the unknown fields
 * added through addUnknownField, into a CardText2.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardTextBuilder extends Message.Builder<CardText2, CardTextBuilder> {
    public Template3 text;

    @Override // com.squareup.wire.Message.Builder
    public CardText2 build() {
        return new CardText2(this.text, buildUnknownFields());
    }
}
