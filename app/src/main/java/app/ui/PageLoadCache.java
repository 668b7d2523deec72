/*
 * Holds two static volatile strings, so a write on one thread is visible to reads on any other.
 */
package app.ui;

public final class PageLoadCache {

    public static volatile String cachedScene;
    public static volatile String cachedSource;

}
