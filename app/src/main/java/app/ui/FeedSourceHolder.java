/*
 * Global mutable slot holding one feed source, plus a flag telling whether it has been set up.
 */
package app.ui;

public final class FeedSourceHolder {
    public static FeedItemSource source;
    public static boolean initialized;
}
