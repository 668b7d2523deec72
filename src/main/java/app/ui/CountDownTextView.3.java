/*
 * Text view that shows a countdown as two zero-padded numbers separated by a colon. It holds a
 * coroutine scope built on the IO dispatcher and an optional running job that cancelCountDown
 * stops.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

import kotlinx.coroutines.JobSupport;

public final class CountDownTextView extends ScalableTextView {

    public final ScopeHolder scope;
    public LaunchedJob job;

    public final void cancelCountDown() {
        // The job is cancelled and cleared only while it is active; a job that has already
        // finished stays referenced.
        JobSupport support = this.job;
        if (support != null && support.isActive()) {
            JobSupport activeJob = this.job;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
            this.job = null;
        }
    }

    public final void showRemaining(long millis) {
        // Both numbers are zero-padded to at least two digits, so a value of 5 shows as 05.
        long duration = DurationUtilsKt.durationOfLong(millis, DurationTimeUnit.MILLISECONDS);
        setText(ViewUtils.formatText("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(DurationCompanion.getMinutes(duration)), Long.valueOf(DurationCompanion.getSeconds(duration))}, 2)));
    }

    public CountDownTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        DispatcherHandle mainDispatcher = CoroutineDispatchers.mainDispatcher;
        this.scope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE.getDispatcher());
    }
}
