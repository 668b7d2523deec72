/*
 * Immutable value holding two long values and a cache flag for one fetch, with field-by-field
 * equals, a matching hashCode and a readable toString.
 */
package app.ui;

public final class ApiFetchInfo {
    public final long dataRequestTime;
    public final boolean fromCache;
    public final long time;

    /**
     * Arguments arrive as time, fromCache, dataRequestTime, which differs from the field
     * declaration order, so pass them by position with care.
     */
    public ApiFetchInfo(long time, boolean fromCache, long dataRequestTime) {
        this.time = time;
        this.fromCache = fromCache;
        this.dataRequestTime = dataRequestTime;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without reaching the cast.
        if (!(other instanceof ApiFetchInfo)) {
            return false;
        }
        ApiFetchInfo that = (ApiFetchInfo) other;
        return this.time == that.time && this.fromCache == that.fromCache && this.dataRequestTime == that.dataRequestTime;
    }

    public final int hashCode() {
        // Folds the three field hashes in constructor order with 31 as the multiplier between
        // steps, so any two objects that equals accepts produce the same value.
        return (((ViewUtils5.hashLong(this.time) * 31) + ViewUtils5.hashBoolean(this.fromCache)) * 31) + ViewUtils5.hashLong(this.dataRequestTime);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("ApiFetchInfo(time=");
        stringBuilderNewBuilder.append(this.time);
        stringBuilderNewBuilder.append(", fromCache=");
        stringBuilderNewBuilder.append(this.fromCache);
        stringBuilderNewBuilder.append(", dataRequestTime=");
        stringBuilderNewBuilder.append(this.dataRequestTime);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
