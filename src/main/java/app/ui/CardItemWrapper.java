package app.ui;

import androidx.annotation.NonNull;

/** Data item that holds a card. */
public final class CardItemWrapper implements DataItem {
    @NonNull public final CardItem5 card;

    /**
     * Holds the card by reference; the card itself is not copied.
     */
    public CardItemWrapper(@NonNull CardItem5 card) {
        this.card = card;
    }
}
