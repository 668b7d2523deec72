/*
 * Holds a shared counter that KeyframeType2 constants read and increment to number themselves.
 */
package app.ui;

public final class EnumValueCounter {

    public static int nextValue;
}
