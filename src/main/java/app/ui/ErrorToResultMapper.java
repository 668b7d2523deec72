/*
 * Function that ignores its argument and turns the captured error source into a failure state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorToResultMapper extends Lambda implements Function1 {
    public final ErrorSource2 source;

    public ErrorToResultMapper(ErrorSource2 source) {
        super(1);
        this.source = source;
    }

    public final Object invoke(Object it) {
        // The source must be an ErrorInfo6 or the cast throws; an error that is not an Exception
        // is replaced by a new Exception built from the message.
        ThrowableFailure failure = new ThrowableFailure(
                ((ErrorInfo6)source).error instanceof Exception
                        ? (Exception)((ErrorInfo6)source).error
                        : new Exception(((ErrorInfo6)source).message)
        );
        return new PcsServiceBioModeratorVMState(failure);
    }
}
