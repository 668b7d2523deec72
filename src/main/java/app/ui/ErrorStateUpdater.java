/*
 * State reducer that records a failure by setting the form status to ErrorState13 and storing the
 * given throwable as the page error.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorStateUpdater extends LambdaBase implements Function1 {
    public final Throwable error;

    public ErrorStateUpdater(Throwable error) {
        super(1);
        this.error = error;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The third argument is formStatus and the fifth is pageError, as in the positional copy
        // used by SubmitEnabledStateUpdater.
        return PcsFormPageState.copy((PcsFormPageState) receiver, null, null, ErrorState13.INSTANCE, false, this.error, null, 43);
    }
}
