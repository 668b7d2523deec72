/*
 * Returns the shared static counter's current value, then stores that value plus one.
 */
package app.ui;

public final class IdCounter {

    public static volatile int counter;

    public static int next() {
        int i = counter;
        counter = i + 1;
        return i;
    }
}
