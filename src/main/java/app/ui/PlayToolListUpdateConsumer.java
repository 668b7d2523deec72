/*
 * Consumer that swaps the tool list view model's tools state for a new PlayToolListUiState
 * wrapping each emitted list, inside trace begin and end markers. Apart from its trace label it
 * matches the init and running-state consumers: it reads the current value and retries
 * compareAndSet until no concurrent write has intervened.
 */
package app.ui;

import java.util.List;

public final class PlayToolListUpdateConsumer<T> implements Consumer2 {
    public final PlayToolListViewModel viewModel;

    public PlayToolListUpdateConsumer(PlayToolListViewModel playToolListViewModel) {
        this.viewModel = playToolListViewModel;
    }

    @Override
    public final void accept(Object item) {
        TraceLogger.begin("PlayToolListViewModel@402.handelClick$1");
        // A non-List item throws ClassCastException here, leaving the state unchanged.
        List list = (List) item;
        MutableUiState toolsState = viewModel.toolsState;
        Object value;
        // Retry until the new list state is stored atomically
        do {
            value = toolsState.getValue();
        } while (!toolsState.compareAndSet(value, new PlayToolListUiState(list)));
        TraceLogger.end("PlayToolListViewModel@402.handelClick$1");
    }
}
