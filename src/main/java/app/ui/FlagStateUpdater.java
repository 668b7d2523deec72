/*
 * Reducer that copies a LiveBoardsUpsertState with a OneShot of the captured flag as its fifth
 * field. Mask 15 (binary 01111) clears only bit 4.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FlagStateUpdater extends LambdaBase implements Function1 {
    public final boolean enabled;

    @Override
    public final Object invoke(Object state) {
        return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state, null, null, null, null, new OneShot<>(Boolean.valueOf(enabled)), 15);
    }

    public FlagStateUpdater(boolean z) {
        super(1);
        this.enabled = z;
    }
}
