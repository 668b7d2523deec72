package app.ui;

import androidx.annotation.NonNull;

/** Common interface for cards. */
public interface CardItem5 {
    /**
     * Index of the card; the cards here return their constructor argument.
     */
    int getCardIndex();

    @NonNull
    CardType15 getCardType();
}
