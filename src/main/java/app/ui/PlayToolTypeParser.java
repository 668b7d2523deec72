/*
 * Converts a tool key string into its PlayToolType, using the same keys the registry assigns. Keys
 * it does not list, including "top_guests", yield NONE.
 */
package app.ui;

public final class PlayToolTypeParser {
    public static final PlayToolType parseType(String toolName) {
        // A null toolName throws NullPointerException, since a String switch calls hashCode;
        // matching is exact and case-sensitive.
        switch (toolName) {
            case "shared_background":
                return PlayToolType.WALLPAPER;
            case "count_down_for_all":
                return PlayToolType.COUNTDOWN_FOR_ALL;
            case "lets_dance":
                return PlayToolType.LETS_DANCE;
            case "notice_board":
                return PlayToolType.NOTICE_BOARD;
            case "live_show":
                return PlayToolType.LIVE_SHOW;
            case "guest_showdown":
                return PlayToolType.GUEST_SHOWDOWN;
            default:
                break;
        }
        // Reached for every unlisted key, because the default branch only breaks.
        return PlayToolType.NONE;
    }
}
