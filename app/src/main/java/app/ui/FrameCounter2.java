/*
 * Holds two volatile int counters whose writes are visible across threads, one plain int counter
 * without that guarantee, and two ints fixed at construction.
 */
package app.ui;

public final class FrameCounter2 {
    public volatile int primaryCount;
    public volatile int secondaryCount;
    public int localCount;
    public final int firstParam;
    public final int secondParam;

    public FrameCounter2(int firstParam, int secondParam) { this.firstParam = firstParam; this.secondParam = secondParam; }
}
