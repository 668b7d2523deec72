package app.ui;

import X._03KS;
import X._0myo;

/**
 * Resume state for DelayHelper2.awaitCancellation. Setting the sign bit of label marks a resume.
 */
@_0myo(c = "kotlinx.coroutines.DelayKt", f = "Delay.kt", l = 163, m = "awaitCancellation")
public final class AwaitCancellationJob extends SuspendContinuationImpl {
    public Object result;
    public int label;

    public AwaitCancellationJob(_03KS<? super AwaitCancellationJob> continuation) {
        super((_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DelayHelper2.awaitCancellation(this);
    }
}
