/*
 * Immutable event carrying a closeTrimmingActivity flag that must be given at construction. Two
 * events are equal exactly when their flags match, and hashCode agrees with that.
 */
package app.ui;

public final class CloseRecordingEvent {
    public final boolean closeTrimmingActivity;

    public CloseRecordingEvent(boolean closeTrimmingActivity) {
        this.closeTrimmingActivity = closeTrimmingActivity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or other-typed argument is rejected here; because the class is final, instanceof
        // also rules out subclasses.
        if (!(other instanceof CloseRecordingEvent)) {
            return false;
        }
        CloseRecordingEvent event = (CloseRecordingEvent) other;
        return this.closeTrimmingActivity == event.closeTrimmingActivity;
    }

    @Override
    public final int hashCode() {
        return HashCodes.booleanHash(this.closeTrimmingActivity);
    }

    @Override
    public final String toString() {
        // For example, CloseRecordingEvent(closeTrimmingActivity=true).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("CloseRecordingEvent(closeTrimmingActivity=").append(this.closeTrimmingActivity).append(')'));
    }
}
