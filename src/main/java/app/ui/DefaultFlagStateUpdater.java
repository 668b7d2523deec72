/*
 * Reducer that returns a LiveBoardsPageState copy with a fresh OneShot holding true as the
 * eleventh argument after the state. The trailing mask keeps the other fields from the input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultFlagStateUpdater extends Lambda implements Function1 {
    public DefaultFlagStateUpdater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LiveBoardsPageState liveBoardsPageState = (LiveBoardsPageState) obj;
        return LiveBoardsPageState.copy$default(liveBoardsPageState, null, 0, 0, 0, 0, 0, null, null, null, null, new OneShot(Boolean.TRUE), null, null, 7167);
    }
}
