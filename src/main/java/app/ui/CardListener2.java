/*
 * Callbacks notified when a card is added, removed or changed, each receiving a non-null argument.
 */
package app.ui;

import androidx.annotation.NonNull;

/** Card event listener. */
public interface CardListener2 {
    void onCardAdded(@NonNull CardItem5 card);

    void onCardRemoved(@NonNull CardItem5 card);

    void onCardChanged(@NonNull CardChange change);
}
