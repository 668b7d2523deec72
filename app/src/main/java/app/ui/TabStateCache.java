/*
 * Process-wide static slots; the boxed fields start null and cachedLoaded starts false.
 */
package app.ui;

public final class TabStateCache {
    public static Boolean cachedFlag;
    public static boolean cachedLoaded;
    public static final StringBuilder cacheBuilder = new StringBuilder();
    public static Integer cachedCount;
}
