/*
 * Holds one mutable static int shared across the process, starting at 0.
 */
package app.ui;

public final class SequenceCounter2 {
    public static int sequence;
}
