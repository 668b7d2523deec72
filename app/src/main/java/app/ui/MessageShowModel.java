/*
 * Pairs a show count with an interval count. Both fields are public and mutable, and together they
 * decide equality, the hash code and the printed text.
 */
package app.ui;

final public class MessageShowModel  {

    public int intervalCount;

    public int showCount;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageShowModel)) {
            return false;
        }
        MessageShowModel messageShowModel = (MessageShowModel) other;
        if (this.showCount != messageShowModel.showCount) {
            return false;
        }
        return this.intervalCount == messageShowModel.intervalCount;
    }

    /**
     * Combines the two counts as showCount*31+intervalCount, so the order of the values matters: 2
     * and 3 give 65, while 3 and 2 give 95.
     */
    public int hashCode() {
        return (this.showCount * 31) + this.intervalCount;
    }

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MessageShowModel(currentShowCount=").append(this.showCount).append(", currentIntervalCount=").append(this.intervalCount).append(')'));
    }

    /**
     * The arguments come as show count first, then interval count. The no-argument constructor
     * sets both to 0.
     */
    public MessageShowModel(int showCount, int intervalCount) {
        this.showCount = showCount;
        this.intervalCount = intervalCount;
    }

    public MessageShowModel() {
        this(0, 0);
    }
}
