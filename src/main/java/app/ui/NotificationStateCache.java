/*
 * Holds one static TagSet of strings, created when the class initializes and shared by all
 * callers.
 */
package app.ui;

public final class NotificationStateCache {
    public static final TagSet<String> cache;

    static {
        cache = new TagSet<>();
    }
}
