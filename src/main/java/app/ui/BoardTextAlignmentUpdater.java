/*
 * State reducer that returns a copy of the incoming CustomizedBoardTextColorState carrying the
 * alignment captured at construction. copy$default builds the copy from the incoming state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardTextAlignmentUpdater extends LambdaBase implements Function1 {
    public final int alignment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CustomizedBoardTextColorState.copy$default((CustomizedBoardTextColorState) obj, null, 0, 0, this.alignment, null, null, null, 503);
    }

    public BoardTextAlignmentUpdater(int i) {
        super(1);
        this.alignment = i;
    }
}
