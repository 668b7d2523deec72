/*
 * Hands out increasing integers from a static field, reading and incrementing it under the called
 * object's monitor.
 */
package app.ui;

public final class SequenceCounter3 {
    public static final SequenceCounter3 INSTANCE = new SequenceCounter3();
    public static int sequence;

    public final synchronized int current() {
        return sequence;
    }

    public final synchronized int next() {
        int i;
        // Pre-increment: the first call returns 1 from the initial 0.
        i = sequence + 1;
        sequence = i;
        return i;
    }
}
