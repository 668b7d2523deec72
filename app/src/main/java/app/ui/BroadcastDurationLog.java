/*
 * Holds one start time for a live broadcast as an immutable value, with equality, hashing and text
 * all based on that single field.
 */
package app.ui;

public final class BroadcastDurationLog {
    public final long startLiveTime;

    public BroadcastDurationLog(long j) {
        this.startLiveTime = j;
    }

    /**
     * The no-argument form stores -1 as the start time, and equals treats it like any instance
     * built with -1 explicitly.
     */
    public BroadcastDurationLog() {
        this(-1L);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BroadcastDurationLog) && this.startLiveTime == ((BroadcastDurationLog) obj).startLiveTime;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.startLiveTime);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("BroadcastDurationLog(startLiveTime=");
        sbConcat.append(this.startLiveTime);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
