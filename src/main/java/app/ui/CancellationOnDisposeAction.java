/*
 * Cancellation handler that, when invoked, cancels both the query's CancellationSignal and its
 * launched job; its own argument is ignored.
 */
package app.ui;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancellationOnDisposeAction extends Lambda implements Function1 {
    public final CancellationSignal $signal;
    public final Job $job;

    public CancellationOnDisposeAction(CancellationSignal cancellationSignal, LaunchedCoroutine job) {
        super(1);
        this.$signal = cancellationSignal;
        this.$job = job;
    }

    @Override
    public final Object invoke(Object o) {
        // The signal is cancelled first, then the job, with no cause passed.
        this.$signal.cancel();
        this.$job.cancel(null);
        return Unit.INSTANCE;
    }
}
