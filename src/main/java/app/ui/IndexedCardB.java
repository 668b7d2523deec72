/*
 * Immutable CardItem5 pairing a fixed index with a non-null card type; both are set once in the
 * constructor and returned unchanged by the getters.
 */
package app.ui;

import androidx.annotation.NonNull;

/** A card with an index and a type. */
public final class IndexedCardB implements CardItem5 {
    public final int cardIndex;
    @NonNull public final CardType15 cardType;

    public IndexedCardB(int i, @NonNull CardType15 cardType) {
        this.cardIndex = i;
        this.cardType = cardType;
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
