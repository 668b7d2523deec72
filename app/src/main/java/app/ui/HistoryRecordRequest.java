/*
 * Holds an immutable offset, limit and traffic-source triple for requesting history records, with
 * value-based equality, hashing and a readable string form. A second constructor fills in defaults
 * from a bit mask.
 */
package app.ui;

public final class HistoryRecordRequest {
    public final int offset;
    public final int limit;
    public final int trafficSource;

    public HistoryRecordRequest(int offset, int limit, int trafficSource) {
        this.offset = offset;
        this.limit = limit;
        this.trafficSource = trafficSource;
    }

    // Bit 2 of type selects the default limit, bit 4 the default traffic source.
    public HistoryRecordRequest(int offset, int limit, int type, int defaultConstructorMarker) {
        // With type 6 both masks match, giving limit 36 and trafficSource 6. With type 0 the given
        // limit stays and trafficSource is 0, because no traffic source can be passed through this
        // constructor.
        this(offset, (type & 2) != 0 ? 36 : limit, (type & 4) != 0 ? 6 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof HistoryRecordRequest)) {
            return false;
        } else {
            HistoryRecordRequest other = (HistoryRecordRequest) obj;
            if (offset != other.offset) {
                return false;
            } else if (limit != other.limit) {
                return false;
            } else {
                return trafficSource == other.trafficSource;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: offset 1, limit 2 and trafficSource 3 give (31 + 2) * 31 + 3 = 1026.
        return (((offset * 31) + limit) * 31) + trafficSource;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                .append("HistoryRecordRequest(offset=")
                .append(offset)
                .append(", limit=")
                .append(limit)
                .append(", trafficSource=")
                .append(trafficSource)
                .append(')'));
    }
}
