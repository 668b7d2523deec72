/*
 * Tree node holding one slot interval; maxEnd starts at that interval's end time, and both child
 * links start out null.
 */
package app.ui;

public final class IntervalNode {
    public final SlotInterval interval;
    public long maxEnd;
    public IntervalNode left;
    public IntervalNode right;

    public IntervalNode(SlotInterval interval) {
        long end = interval.getEndTime();
        this.interval = interval;
        this.maxEnd = end;
        this.left = null;
        this.right = null;
    }
}
