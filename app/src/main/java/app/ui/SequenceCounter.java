/*
 * Process-wide mutable static state: a timestamp, a label and an atomic counter that resetCounter
 * sets back to zero.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceCounter {
    public static long timestamp;

    public static String label = "";
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static void resetCounter() {
        counter.set(0);
    }
}
