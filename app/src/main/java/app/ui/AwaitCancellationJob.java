/*
 * Holds the resume state for DelayKt.awaitCancellation. On resume, invokeSuspend saves the
 * incoming value and calls awaitCancellation again, passing this object, so the function can pick
 * up its own saved state.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.DelayKt;

/**
 * Resume state for DelayKt.awaitCancellation. Setting the sign bit of label marks a resume.
 */
@DebugMetadata(c = "kotlinx.coroutines.DelayKt", f = "Delay.kt", l = 163, m = "awaitCancellation")
public final class AwaitCancellationJob extends ContinuationImpl {
    /**
     * The value the coroutine was resumed with. It is stored before re-entry so awaitCancellation
     * can read it.
     */
    public Object result;
    public int label;

    public AwaitCancellationJob(Continuation<? super AwaitCancellationJob> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DelayKt.awaitCancellation(this);
    }
}
