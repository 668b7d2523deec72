/*
 * Process-wide mutable session state: the current and previous session ids default to empty,
 * enabled to false and the pending pair to null; only the current id has a getter.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class GiftGuideSessionState {
    public static String currentSessionId = "";
    public static boolean enabled = false;
    public static Pair<String, ? extends Map<String, ? extends Object>> pendingPair = null;
    public static String previousSessionId = "";

    public static String getCurrentSessionId() {
        return currentSessionId;
    }
}
