/*
 * Reducer that copies a LiveBoardsUpsertState with an ErrorResult around a NullPointerException,
 * created anew on each call, as its first field. Mask 30 clears only bit 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NullPointerErrorStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state, new ErrorResult<>(new NullPointerException()), null, null, null, null, 30);
    }

    public NullPointerErrorStateUpdater() {
        super(1);
    }
}
