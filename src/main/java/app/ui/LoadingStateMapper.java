/*
 * A state reducer that returns a copy of an AiSummaryState with its loading status set to LOADING.
 * Any input that is not an AiSummaryState makes the cast throw.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadingStateMapper extends LambdaBase
        implements Function1<ListCellState, ListCellState> {

    public LoadingStateMapper() {
        super(1);
    }

    @Override
    public final ListCellState invoke(ListCellState input) {
        return AiSummaryState.withLoadingState(
                (AiSummaryState) input,
                LoadingStatus4.LOADING
        );
    }
}
