/*
 * Mutable counters for a count, accumulated time and a total, all starting at zero.
 */
package app.ui;

public final class Counter3 {
    public int count = 0;
    public long totalTime = 0;
    public int total = 0;
}
