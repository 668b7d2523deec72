/*
 * Immutable value that pairs a punished flag with an end timestamp; equals and hashCode use both
 * fields. The constructor's int argument is read as a bit mask in which bit 0 forces the flag to
 * false. The no-argument constructor passes 3, so it always yields an instance that is not
 * punished.
 */
package app.ui;

public final class CohostPunishPermission {
    public final boolean isPunished;
    public final long endTimestamp;

    public CohostPunishPermission() {
        this(false, 3);
    }

    public CohostPunishPermission(boolean punished, int mask) {
        // Example: (true, 2) keeps true because bit 0 is clear, while (true, 1) or (true, 3) gives
        // false.
        punished = (mask & 1) != 0 ? false : punished;
        this.isPunished = punished;
        // Never taken from an argument, so instances built here differ only in isPunished.
        this.endTimestamp = 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CohostPunishPermission)) {
            return false;
        }
        CohostPunishPermission otherPermission = (CohostPunishPermission) other;
        if (this.isPunished != otherPermission.isPunished) {
            return false;
        }
        return this.endTimestamp == otherPermission.endTimestamp;
    }

    @Override
    public int hashCode() {
        // Combines both fields that equals compares, with a 31 multiplier, so equal instances give
        // equal hashes.
        return (ViewUtils5.hashBoolean(this.isPunished) * 31)
                + ViewUtils5.hashLong(this.endTimestamp);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                .append("CohostPunishPermission(isPunished=")
                .append(this.isPunished)
                .append(", endTimestamp=")
                .append(this.endTimestamp)
                .append(')'));
    }
}
