/*
 * Reducer that copies a LiveBoardsUpsertState with a new LoadingState2 as its first field. Mask 30
 * (binary 11110) clears only bit 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearStateUpdater2 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state, new LoadingState2<>(), null, null, null, null, 30);
    }

    public ClearStateUpdater2() {
        super(1);
    }
}
