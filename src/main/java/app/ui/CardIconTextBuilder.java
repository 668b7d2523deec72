/*
 * Collects decoded fields for CardIconTextAdapter. build() creates a CardIconText from icon, text
 * and the unknown fields recorded through addUnknownField.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardIconTextBuilder extends Message.Builder<CardIconText, CardIconTextBuilder> {
    public Icon3 icon;
    public Template3 text;

    @Override // com.squareup.wire.Message.Builder
    public CardIconText build() {
        return new CardIconText(this.icon, this.text, buildUnknownFields());
    }
}
