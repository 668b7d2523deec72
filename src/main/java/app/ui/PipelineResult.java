/*
 * Base of a small result hierarchy holding an optional value. Subclasses mark success or failure.
 * getError and getErrorMessage branch on the runtime subclass to pull out the error or a message,
 * falling back to null or an empty string.
 */
package app.ui;

public abstract class PipelineResult<O> {
    public final O value;
    public PipelineResult(Object value) {
        // Unchecked cast; a mismatched type only fails later where the value is used as O.
        this.value = (O) value;
    }

    public O getValue() {
        return value;
    }

    /**
     * Only failures have an error; every other subclass gets null.
     */
    public final Throwable getError() {
        if (this instanceof FailureResult5) {
            FailureResult5 failure = (FailureResult5) this;
            if (failure != null) {
                return ((FailureResult5) failure).error;
            }
        }
        return null;
    }

    public final String getErrorMessage() {
        // A success's message is set to "" in its constructor, so this branch yields "".
        if (this instanceof SuccessResult22) {
            SuccessResult22 success = (SuccessResult22) this;
            if (success != null && ((SuccessResult22) success).message != null) {
                return ((SuccessResult22) success).message;
            }
            return "";
        }
        if (this instanceof FailureResult5) {
            FailureResult5 failure = (FailureResult5) this;
            if (failure != null && ((FailureResult5) failure).message != null) {
                return ((FailureResult5) failure).message;
            }
            // A failure built from a Throwable has a null message, so its text comes from the
            // error, e.g. FailureResult5(ex) reports ex's message.
            return LiveUtils.throwableMessage(getError());
        }
        // Any subclass that is neither success nor failure reports an empty message.
        return "";
    }
}
