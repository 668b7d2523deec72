/*
 * Failure outcome of ProgressResult that wraps a FailReason; equality and hashing depend only on
 * that reason.
 */
package app.ui;

public final class FailedState3 extends ProgressResult {
    public final FailReason reason;

    public FailedState3(FailReason failReason) {
        this.reason = failReason;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.getThemeColorLog(StringBuilderUtils.newBuilder()
                .append("Failed(reason=").append(reason).append(')'));
    }

    @Override
    public final int hashCode() {
        // Requires a non-null reason, since hashCode delegates to it directly.
        return reason.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState3)) {
            return false;
        }
        // Reference comparison: two failures are equal only when they share the same FailReason
        // instance.
        return reason == ((FailedState3) obj).reason;
    }

}
