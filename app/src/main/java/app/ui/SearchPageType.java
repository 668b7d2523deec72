/*
 * Clears the last query, flags that a search was posted, and broadcasts an EcSugSessionEndEvent
 * for the given tab.
 */
package app.ui;

public final class SearchPageType {
    public static String lastQuery = "";
    public static boolean searchPosted;

    public static final void postSearchEvent(int tabType) {
        lastQuery = "";
        searchPosted = true;
        EventBus2.post(new EcSugSessionEndEvent(tabType));
    }
}
