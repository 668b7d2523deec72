/*
 * Holds a timestamp paired with a tracking event type, both final, and compares instances by
 * value.
 */
package app.ui;

public final class PerformanceParam {
    public final TrackEventType state;
    public final long timestamp;

    public PerformanceParam(long j, TrackEventType trackEventType) {
        this.timestamp = j;
        this.state = trackEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only when both timestamp and state match. State is compared with !=, which checks
        // identity.
        if (!(obj instanceof PerformanceParam)) {
            return false;
        }
        PerformanceParam performanceParam = (PerformanceParam) obj;
        if (this.timestamp != performanceParam.timestamp) {
            return false;
        }
        if (this.state != performanceParam.state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the long's hash with the state's hash using the 31 multiplier. A null state
        // throws here.
        return (CommonUtils.hashLong(this.timestamp) * 31) + this.state.hashCode();
    }

    @Override
    public final String toString() {
        // The builder comes from a shared pool and goes back through release, which also returns
        // the text. For example, ts 5 gives PerformanceParam(ts=5, state=...) with the state's own
        // text.
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("PerformanceParam(ts=");
        sb.append(this.timestamp);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
