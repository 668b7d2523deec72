/*
 * Holds a raw number and a time; because hashing and equality skip the time, hash-based sets treat
 * entries that differ only in time as duplicates.
 */
package app.ui;

public final class NumberAndTime {
    public final int rawNumber;
    public final long time;

    public NumberAndTime(int rawNumber, long time) {
        this.rawNumber = rawNumber;
        this.time = time;
    }

    @Override
    public final int hashCode() {
        // Uses the number directly as the hash, which stays consistent with equals.
        return this.rawNumber;
    }

    // Equality considers only the raw number.
    @Override
    public final boolean equals(Object obj) {
        // No identity shortcut is needed, and instanceof also rejects null.
        if (obj instanceof NumberAndTime) {
            return this.rawNumber == ((NumberAndTime) obj).rawNumber;
        }
        return false;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.create().append("NumberAndTime(rawNumber=").append(rawNumber)
                .append(", time=").append(time).append(')'));
    }
}
