/*
 * Shared mutable integer that holds -1 until something assigns it.
 */
package app.ui;

public final class IntSentinel {
    public static int value = -1;
}
