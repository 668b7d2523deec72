/*
 * Immutable pair of timestamps for a mixed feed: when its request started and when its first
 * screen appeared. It is compared, hashed and printed by both.
 */
package app.ui;

public final class MixFeedPerformanceRecord {
    public final long timeFirstScreen;
    public final long timeStartMixRequest;

    /**
     * The start time comes first in the constructor, which is the reverse of the order the fields
     * are declared in.
     */
    public MixFeedPerformanceRecord(long timeStartMixRequest, long timeFirstScreen) {
        this.timeStartMixRequest = timeStartMixRequest;
        this.timeFirstScreen = timeFirstScreen;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MixFeedPerformanceRecord)) {
            return false;
        }
        MixFeedPerformanceRecord mixFeedPerformanceRecord = (MixFeedPerformanceRecord) obj;
        return this.timeStartMixRequest == mixFeedPerformanceRecord.timeStartMixRequest && this.timeFirstScreen == mixFeedPerformanceRecord.timeFirstScreen;
    }

    public final int hashCode() {
        // The hash is 31 times ViewUtils5.hashLong of the start time plus that of the first-screen
        // time.
        return (ViewUtils5.hashLong(this.timeStartMixRequest) * 31) + ViewUtils5.hashLong(this.timeFirstScreen);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("MixFeedPerformanceRecord(timeStartMixRequest=").append(this.timeStartMixRequest).append(", timeFirstScreen=").append(this.timeFirstScreen).append(')');
        return StringBuilderUtils.build(sb);
    }
}
