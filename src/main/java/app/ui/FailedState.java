/*
 * State holding an error, where two states are equal only when they hold the very same error
 * object, not merely an equal one.
 */
package app.ui;

public final class FailedState<T> extends BaseState6<T> {
    public final ErrorCodeHolder error;

    public FailedState(ErrorCodeHolder error) {
        this.error = error;
    }
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailedState)) {
            return false;
        } else {
            FailedState state = (FailedState)other;
            return this.error == state.error;
        }
    }
    /**
     * Requires a non-null error, since hashing delegates to the error's own hashCode.
     */
    public int hashCode() {
        return this.error.hashCode();
    }
    /**
     * Yields text such as Failed(error=...), with the error's own toString inside.
     */
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Failed(error=");
        ErrorCodeHolder value = this.error;
        builder.append(value);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
