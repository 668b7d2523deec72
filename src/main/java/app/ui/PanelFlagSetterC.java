/*
 * Reducer that returns a LiveBoardsPageState copy with a fresh OneShot holding true as the eighth
 * argument after the state. The mask keeps the other fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PanelFlagSetterC extends Lambda implements Function1 {
    public PanelFlagSetterC() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LiveBoardsPageState liveBoardsPageState = (LiveBoardsPageState) obj;
        return LiveBoardsPageState.copy$default(liveBoardsPageState, null, 0, 0, 0, 0, 0, null, new OneShot(Boolean.TRUE), null, null, null, null, null, 8063);
    }
}
