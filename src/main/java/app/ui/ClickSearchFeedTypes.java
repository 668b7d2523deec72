/*
 * Decides whether a card type allows click search: the five user and live types listed return
 * false, and every other type returns true.
 */
package app.ui;

public final class ClickSearchFeedTypes {

    public static boolean supportsClickSearch(ClickSearchCardType entryType) {
        // A null entryType throws NullPointerException from the enum switch.
        switch (entryType) {
            case USER_SUB_CARD:
            case USER_DETAIL:
            case USER_LIVE:
            case LIVE_FEED:
            case SEARCH_LIVE_FEED:
                return false;

            default:
                return true;
        }
    }
}
