/*
 * Reducer that copies a LiveBoardsUpsertState, putting an ErrorResult around the captured
 * throwable into its first field. Mask 30 (binary 11110) clears only bit 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FailureStateUpdater extends LambdaBase implements Function1 {
    public final Throwable error;

    @Override
    public final Object invoke(Object state) {
        return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state, new ErrorResult<>(error), null, null, null, null, 30);
    }

    public FailureStateUpdater(Throwable throwable) {
        super(1);
        this.error = throwable;
    }
}
