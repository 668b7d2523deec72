/*
 * Holds one global mutable flag, which stays false until some caller sets it.
 */
package app.ui;

public final class SafCacheFlag {
    public static boolean enabled;
}
