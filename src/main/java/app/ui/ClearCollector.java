/*
 * Singleton flow collector that ignores each emitted value and clears the shared caption state
 * provider.
 */
package app.ui;

import kotlin.Unit;

public final class ClearCollector<T> implements FlowCollector {
    public static final ClearCollector INSTANCE = new ClearCollector<>();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CaptionStateProvider.instance.clear();
        return Unit.INSTANCE;
    }
}
