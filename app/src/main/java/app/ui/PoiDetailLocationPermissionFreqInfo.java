/*
 * Mutable record of a refusal count and the time of the last refusal. Both fields are public and
 * non-final, so callers update them in place. Equality needs both fields to match, and the hash
 * mixes them.
 */
package app.ui;

public final class PoiDetailLocationPermissionFreqInfo {
    public long lastRefuseTime;
    public int refuseCount;

    public PoiDetailLocationPermissionFreqInfo() {
        // The defaults are zero refusals and time 0L; note that the constructor takes the count
        // before the time.
        this(0, 0L);
    }

    public PoiDetailLocationPermissionFreqInfo(int refuseCount, long lastRefuseTime) {
        this.refuseCount = refuseCount;
        this.lastRefuseTime = lastRefuseTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiDetailLocationPermissionFreqInfo)) {
            return false;
        }
        PoiDetailLocationPermissionFreqInfo poiDetailLocationPermissionFreqInfo = (PoiDetailLocationPermissionFreqInfo) other;
        if (this.refuseCount != poiDetailLocationPermissionFreqInfo.refuseCount) {
            return false;
        }
        return this.lastRefuseTime == poiDetailLocationPermissionFreqInfo.lastRefuseTime;
    }

    @Override
    public final int hashCode() {
        // Example: refuseCount 2 contributes 62 before the time's hash is added; int arithmetic
        // wraps silently on overflow.
        return (this.refuseCount * 31) + ViewUtils5.hashLong(this.lastRefuseTime);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PoiDetailLocationPermissionFreqInfo(refuseCount=").append(this.refuseCount).append(", lastRefuseTime=").append(this.lastRefuseTime).append(')'));
    }
}
