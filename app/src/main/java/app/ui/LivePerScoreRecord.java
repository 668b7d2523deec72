/*
 * Pairs a performance snapshot with a timestamp in an immutable record whose text form shows both.
 */
package app.ui;

public final class LivePerScoreRecord {

    public final long timestamp;
    public final LivePerfInfo perfInfo;

    @Override
    public String toString() {
        final StringBuilder sb = StringBuilderUtils.newBuilder().append("LivePerScoreRecord{ts=");
        sb.append(timestamp);
        sb.append(", perfInfo=").append(perfInfo);
        sb.append('}');
        return StringBuilderUtils.toStringAndRelease(sb);
    }


    /**
     * Neither argument is checked, so a null perfInfo prints as null.
     */
    public LivePerScoreRecord(long timestamp, LivePerfInfo perfInfo) {
        this.timestamp = timestamp;
        this.perfInfo = perfInfo;
    }

}
