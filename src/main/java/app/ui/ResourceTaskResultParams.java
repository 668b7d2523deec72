/*
 * One-argument function that writes a stored sorting mode and success flag into an EventBuilder12
 * as the ReviewListParams entries, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceTaskResultParams extends LambdaBase implements Function1 {
    public final boolean isSuccess;
    public final int sortingMode;

    public ResourceTaskResultParams(int a, boolean b) {
        super(1); sortingMode = a; isSuccess = b;
    }

    @Override
    public Object invoke(Object arg) {
        EventBuilder12 b = (EventBuilder12) arg;
        b.withParam(ReviewListParams.sorting, (long) sortingMode);
        // The flag is sent as a number; for example, (2, false) yields sorting 2 and is_success 0.
        b.withParam(ReviewListParams.isSuccess, isSuccess ? 1L : 0L);
        return Unit.INSTANCE;
    }
}
