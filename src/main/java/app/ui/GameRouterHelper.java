/*
 * Static helpers for match entrances: checking team id membership, posting an open_entrance
 * LinkStartEvent on the event bus, and delegating a game-router open to its host.
 */
package app.ui;

public final class GameRouterHelper {
    public static boolean containsTeamId(GameRouterHost anchorAccessor, int i) {
        // The int is boxed so that List.contains compares Integer values.
        return anchorAccessor.getTeamIds().contains(Integer.valueOf(i));
    }

    public static void postOpenEntrance(boolean showMatchEntrance, MatchType matchType, boolean autoOpen, String source) {
        EventBus10 eventBus = EventBus10.getInstance();
        // Source and entrance parameters are set on the event before posting, so subscribers see
        // them.
        LinkStartEvent linkStartEvent = new LinkStartEvent("open_entrance", null);
        linkStartEvent.source = source;
        linkStartEvent.params = new OpenInteractEntranceParams(matchType, source, showMatchEntrance, autoOpen);
        eventBus.post(linkStartEvent);
    }

    public static void openGameRouter(GameRouterHost gameRouterHost, MatchType matchType, boolean autoOpen) {
        // Always passes the game_router source and true, and forwards autoOpen unchanged.
        gameRouterHost.openEntrance(matchType, "game_router", true, autoOpen);
    }
}
