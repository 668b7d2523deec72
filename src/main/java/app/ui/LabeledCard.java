/*
 * Immutable CardItem5 carrying an index, a card type and two non-null text values. Only the index
 * and type are exposed through the interface; label and subtitle are read directly as public final
 * fields.
 */
package app.ui;

import androidx.annotation.NonNull;

/** Card with text labels. */
public final class LabeledCard implements CardItem5 {
    public final int cardIndex;
    @NonNull public final CardType15 cardType;
    @NonNull public final String label;
    @NonNull public final String subtitle;

    public LabeledCard(int i, @NonNull CardType15 cardType, @NonNull String label, @NonNull String subtitle) {
        this.cardIndex = i;
        this.cardType = cardType;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public int getCardIndex() {
        return this.cardIndex;
    }

    @NonNull
    @Override
    public CardType15 getCardType() {
        return this.cardType;
    }
}
