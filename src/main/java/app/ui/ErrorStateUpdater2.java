/*
 * Reducer that copies a LiveIntelligentBoardsUpsertState with an ErrorResult wrapping the captured
 * throwable as its first field. Mask 6 (binary 110) clears only bit 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorStateUpdater2 extends LambdaBase implements Function1 {
    public final Throwable error;

    @Override
    public final Object invoke(Object state) {
        return LiveIntelligentBoardsUpsertState.copy((LiveIntelligentBoardsUpsertState) state, new ErrorResult<>(error), null, null, 6);
    }

    public ErrorStateUpdater2(Throwable throwable) {
        super(1);
        this.error = throwable;
    }
}
