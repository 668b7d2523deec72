/*
 * Maps a card type to a height: types 2 and 3 give 330, all others give 222.
 */
package app.ui;

public final class PopCardSizeCalculator {

    public static int getCardHeight(int cardType) {
        switch (cardType) {
            case 1: return 222;
            case 2:
            case 3: return 330;
            default: return 222;
        }
    }
}
