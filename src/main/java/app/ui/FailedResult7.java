/*
 * Value type for a failed result that holds a CompileErrorCode reason. toString yields text such
 * as Failed(reason=X), built in a builder taken from StringBuilderCache and handed back through
 * toStringAndRelease.
 */
package app.ui;

public final /* data */ class FailedResult7 implements ResultState8 {
    public final CompileErrorCode reason;

    public FailedResult7(CompileErrorCode reason) {
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return StringBuilderCache.toStringAndRelease(StringBuilderCache.obtain().append("Failed(reason=").append(this.reason).append(')'));
    }

    @Override
    public final int hashCode() {
        // Dereferences reason, so a null reason makes hashCode throw NullPointerException.
        return this.reason.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedResult7)) {
            return false;
        }
        // Reasons are compared by reference, not with equals.
        return this.reason == ((FailedResult7) other).reason;
    }
}
