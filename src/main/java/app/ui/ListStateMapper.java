/*
 * State reducer that swaps the list state in an IntelligentBoardTemplateForYouListVMState. It
 * keeps the incoming isRefreshing value and returns a new state object rather than changing the
 * old one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ListStateMapper extends Lambda implements Function1 {
    public final AssemListState<BoardTemplateItem> listState;

    public ListStateMapper(AssemListState<BoardTemplateItem> assemListState) {
        this.listState = assemListState;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        IntelligentBoardTemplateForYouListVMState state = (IntelligentBoardTemplateForYouListVMState) obj;
        // Only isRefreshing is taken from the current state; every other value comes from the
        // captured list state.
        return new IntelligentBoardTemplateForYouListVMState(this.listState, state.isRefreshing);
    }
}
