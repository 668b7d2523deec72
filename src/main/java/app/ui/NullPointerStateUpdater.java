/*
 * Reducer that copies a LiveBoardsUpsertState, setting its first field to an ErrorResult holding a
 * new NullPointerException. Mask 30 clears only bit 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NullPointerStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state, new ErrorResult<>(new NullPointerException()), null, null, null, null, 30);
    }

    public NullPointerStateUpdater() {
        super(1);
    }
}
