/*
 * Immutable value holding a pin card's start timestamp. Equality, hash code and text form all
 * depend only on that one field, so two instances with the same timestamp behave as the same map
 * key.
 */
package app.ui;

public final class PinCardInfo {
    public final long startTimestamp;

    public PinCardInfo(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    @Override()
    public final boolean equals(Object o) {
        return this == o || o instanceof PinCardInfo && this.startTimestamp == ((PinCardInfo) o).startTimestamp;
    }

    @Override()
    public final int hashCode() {
        return ViewUtils5.hashLong(this.startTimestamp);
    }

    @Override()
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PinCardInfo(startTimestamp=").append(this.startTimestamp).append(')'));
    }
}
