package app.ui;

/**
 * Holds SEI information invalidation status.
 *
 * @param timestamp  The timestamp for the SEI information.
 * @param invalid    Whether the SEI information is invalid.
 */
public final class InvalidateSeiInfo {
    public final long timestamp;
    /**
     * This field is mutable yet part of equals and hashCode. Changing it while the object sits in
     * a hash-based collection hides the object from lookups.
     */
    public boolean invalid;

    public InvalidateSeiInfo(long timestamp) {
        this.timestamp = timestamp;
        // Every instance starts as not invalid.
        this.invalid = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InvalidateSeiInfo)) return false;
        InvalidateSeiInfo o = (InvalidateSeiInfo) other;
        if (timestamp != o.timestamp) return false;
        if (invalid != o.invalid) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(timestamp);
        result = 31 * result + Boolean.hashCode(invalid);
        return result;
    }

    @Override
    public String toString() {
        return "InvalidateSeiInfo(timestamp=" + timestamp + ", invalid=" + invalid + ')';
    }
}
