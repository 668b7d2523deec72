/*
 * Reducer that copies a LiveIntelligentBoardsUpsertState with a new LoadingState2 as its first
 * field. Mask 6 (binary 110) clears only bit 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LiveIntelligentBoardsUpsertState.copy((LiveIntelligentBoardsUpsertState) state, new LoadingState2<>(), null, null, 6);
    }

    public ResetStateUpdater() {
        super(1);
    }
}
