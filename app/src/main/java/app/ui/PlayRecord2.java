/*
 * Value holder for one playback timing record: a start time, an accumulated duration and a running
 * flag, with field-by-field equality, a matching hash and a readable string form.
 */
package app.ui;

public final class PlayRecord2 {
    public long startTime = 0;
    public long totalDuration = 0;
    public boolean isRunning = false;

    public PlayRecord2() {
        this(0);
    }

    /**
     * The int argument is ignored, so both constructors leave every field at its initial zero or
     * false value.
     */
    public PlayRecord2(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayRecord2)) {
            return false;
        }
        PlayRecord2 playRecord = (PlayRecord2) obj;
        if (this.startTime != playRecord.startTime) {
            return false;
        }
        if (this.totalDuration != playRecord.totalDuration) {
            return false;
        }
        if (this.isRunning != playRecord.isRunning) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes in declaration order with multiplier 31, so objects that
        // are equal under equals share a hash.
        return (ViewUtils5.hashLong(this.startTime) * 31 + ViewUtils5.hashLong(this.totalDuration)) * 31 + ViewUtils5.hashBoolean(this.isRunning);
    }

    @Override
    public final String toString() {
        // Prints the label PlayRecord rather than the class name, e.g. PlayRecord(startTime=5,
        // totalDuration=0, isRunning=false).
        StringBuilder sb = new StringBuilder("PlayRecord(startTime=");
        sb.append(this.startTime);
        sb.append(", totalDuration=");
        sb.append(this.totalDuration);
        sb.append(", isRunning=");
        sb.append(this.isRunning);
        sb.append(')');
        return sb.toString();
    }
}
