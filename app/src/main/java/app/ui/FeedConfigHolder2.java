/*
 * Holds one volatile static string, so writes are visible across threads.
 */
package app.ui;

public final class FeedConfigHolder2 {
    public static volatile String cachedValue;
}
