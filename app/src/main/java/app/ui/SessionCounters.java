/*
 * Holds one static int counter, starting at 0, that any code can change.
 */
package app.ui;

public final class SessionCounters {
    public static int count;
}
