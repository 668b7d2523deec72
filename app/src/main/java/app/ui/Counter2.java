/*
 * Holds one static mutable int counter, starting at zero, shared by all code that uses Counter2.
 */
package app.ui;

public final class Counter2 {
    public static int instanceCount = 0;
}
