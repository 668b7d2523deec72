/*
 * Exposes one public static int, count, which starts at zero.
 */
package app.ui;

public final class SharedCounter {
    public static int count;
}
