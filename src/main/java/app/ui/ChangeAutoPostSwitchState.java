/*
 * Intent value carrying the requested switch position. Equality and hash depend only on isOpen, so
 * any two instances with the same flag compare equal.
 */
package app.ui;

/**
 * An intent that let ui to notify view model to update state of switch.
 */
public final class ChangeAutoPostSwitchState extends AutoPostIntent {
    public final boolean isOpen;

    public ChangeAutoPostSwitchState(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof ChangeAutoPostSwitchState)) {
            return false;
        }
        return this.isOpen == ((ChangeAutoPostSwitchState) obj).isOpen;
    }

    @Override
    public final int hashCode() {
        // The hash is derived from the flag alone, consistent with equals.
        return CommonHelpers.hashBoolean(this.isOpen);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("ChangeAutoPostSwitchState(isOpen=").append(this.isOpen).append(')'));
    }
}
