/*
 * Tells whether a params holder is one of two live card view types; null gives false.
 */
package app.ui;

public final class CardTypeChecker {
    public static boolean isLiveCard(ShowParamsHolder p) {
        return p instanceof SellerMissionCardView || (p instanceof GoLiveCardView);
    }
}
