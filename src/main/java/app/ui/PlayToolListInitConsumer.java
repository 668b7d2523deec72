/*
 * Consumer that replaces the tool list view model's tools state with a new PlayToolListUiState
 * wrapping each emitted list. The replacement sits between trace begin and end markers. The old
 * value is read only to feed compareAndSet and is otherwise ignored, and this is the same loop the
 * update and running-state consumers run.
 */
package app.ui;

import java.util.List;

public final class PlayToolListInitConsumer<T> implements Consumer2 {
    public final PlayToolListViewModel viewModel;

    public PlayToolListInitConsumer(PlayToolListViewModel playToolListViewModel) {
        this.viewModel = playToolListViewModel;
    }

    @Override
    public final void accept(Object item) {
        TraceLogger.begin("PlayToolListViewModel@402.initPlayToolList$1");
        // The cast requires the emitted item to be a List; anything else throws ClassCastException
        // before the state is touched.
        List list = (List) item;
        MutableUiState toolsState = viewModel.toolsState;
        Object value;
        // Retry until the new list state is stored atomically
        do {
            value = toolsState.getValue();
        } while (!toolsState.compareAndSet(value, new PlayToolListUiState(list)));
        TraceLogger.end("PlayToolListViewModel@402.initPlayToolList$1");
    }
}
