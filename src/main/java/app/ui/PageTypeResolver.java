/*
 * Reports page type "square" when the new top live page flag is on, else "live_room".
 */
package app.ui;

public final class PageTypeResolver {

    public static String getPageType() {
        if (TopLiveNewPageFlag.isEnabled()) {
            return "square";
        }
        return "live_room";
    }
}
