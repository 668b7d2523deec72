/*
 * One time slot of a sliding-window average, holding the slot's start time and a running sum and
 * count.
 */
package app.ui;

public final class Bucket {
    public final long timeStamp;
    public float totalValue;
    public int numberValue;

    /**
     * Starts from its first sample, so the count is 1 and the sum equals that value.
     */
    public Bucket(long timeStamp, int value) {
        this.timeStamp = timeStamp;
        this.totalValue = (float) value;
        this.numberValue = 1;
    }
}
