/*
 * Mutable holder of three values: whether a first frame was seen, a show timestamp and a stay
 * duration. Equality and hashing cover all three.
 */
package app.ui;

public final class ConsumeState {
    public boolean hasFirstFrame;
    public long showTimestamp;
    public long stayDuration;


    /**
     * The int is a defaults mask. Bit 1 forces hasFirstFrame to false and bit 4 forces the
     * timestamp to 0. stayDuration starts at 0 whatever is passed.
     */
    public ConsumeState(boolean z, long j, int i) {
        z = (i & 1) != 0 ? false : z;
        j = (i & 4) != 0 ? 0 : j;
        this.hasFirstFrame = z;
        this.stayDuration = 0;
        this.showTimestamp = j;
    }

    public ConsumeState() {
        // Mask 7 sets bits 1, 2 and 4, so the result is false, 0 and 0.
        this(false, 0, 7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsumeState)) {
            return false;
        }
        ConsumeState other = (ConsumeState) obj;
        if (hasFirstFrame != other.hasFirstFrame) {
            return false;
        }
        if (stayDuration != other.stayDuration) {
            return false;
        }
        return showTimestamp == other.showTimestamp;
    }


    @Override
    public final int hashCode() {
        // Hashes the fields in the same order equals compares them, using the usual 31 multiplier.
        return (((HashHelper.hashBoolean(hasFirstFrame) * 31) + HashHelper.hashLong(stayDuration)) * 31) + HashHelper.hashLong(showTimestamp);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("ConsumeState(hasFirstFrame=")
                        .append(hasFirstFrame)
                        .append(", stayDuration=")
                        .append(stayDuration)
                        .append(", showTimestamp=")
                        .append(showTimestamp)
                        .append(')')
        );
    }
}
