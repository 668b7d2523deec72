/*
 * A process-wide static int counter that any code may read or write.
 */
package app.ui;

public final class FeedSharedCounter {
    public static int count;
}
