/*
 * A state reducer that returns a copy of an AiSummaryState with its loading status set to EMPTY. A
 * non-AiSummaryState input makes the cast throw.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyStateMapper extends LambdaBase
        implements Function1<ListCellState, ListCellState> {

    public EmptyStateMapper() {
        super(1);
    }

    @Override
    public final ListCellState invoke(ListCellState input) {
        return AiSummaryState.withLoadingState(
                (AiSummaryState) input,
                LoadingStatus4.EMPTY
        );
    }
}
