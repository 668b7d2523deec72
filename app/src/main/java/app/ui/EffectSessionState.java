/*
 * Global state for one effect session, kept in static fields shared by all callers; reset()
 * returns every field to null, 0 or false so the next session starts empty.
 */
package app.ui;

public final class EffectSessionState {
    public static int count;
    public static boolean isActive;
    public static String status;
    public static String sessionId;
    public static String sessionTag;
    public static String sessionOwner;
    public static String sessionScene;
    public static String resourceTag;

    public static void reset() {
        sessionId = null;
        sessionTag = null;
        sessionOwner = null;
        sessionScene = null;
        count = 0;
        status = null;
        resourceTag = null;
        isActive = false;
    }
}
