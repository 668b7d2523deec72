/*
 * Immutable event carrying one int card count, posted by GiftBoostCardHandler.
 */
package app.ui;

public final class BoostCardCount {
    public final int cardCount;

    public BoostCardCount(int i) {
        this.cardCount = i;
    }
}
