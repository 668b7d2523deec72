/*
 * Immutable value pairing a position with a download status; equality, hashing and the text form
 * are all built from exactly these two fields.
 */
package app.ui;

public final class RefreshEvent2 {
    public final int downloadStatus;
    public final int position;

    public RefreshEvent2(int position, int downloadStatus) {
        this.position = position;
        this.downloadStatus = downloadStatus;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference short-circuits; any other type, including null, fails the instanceof
        // check and returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshEvent2)) {
            return false;
        }
        RefreshEvent2 otherEvent = (RefreshEvent2) other;
        if (this.position != otherEvent.position) {
            return false;
        }
        // Both fields must match, so events differing only in status are unequal.
        return this.downloadStatus == otherEvent.downloadStatus;
    }

    @Override
    public final int hashCode() {
        // Example: position 2 and status 3 hash to 2*31+3 = 65, and equal events always hash alike
        // because both methods use the same two fields.
        return (this.position * 31) + this.downloadStatus;
    }

    /**
     * The builder comes from StringBuilderUtils, and release hands back the built text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("RefreshEvent(position=");
        sb.append(this.position);
        sb.append(", downloadStatus=");
        sb.append(this.downloadStatus);
        // Example: position 2 and status 3 print as RefreshEvent(position=2, downloadStatus=3).
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
