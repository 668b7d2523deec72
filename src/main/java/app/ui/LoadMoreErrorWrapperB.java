package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback for loadMore that forwards the throwable to the wrapped handler and then resets
 * loaded. This lets the next scroll near the end issue another request.
 */
public final class LoadMoreErrorWrapperB extends LambdaBase implements Function1 {
    public final Function1<Throwable, Unit> errorCallback;
    public final PanelState4 state;

    public LoadMoreErrorWrapperB(RecyclerErrorHandlerB callback, PanelState4 state) {
        super(1);
        this.errorCallback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Function1) this.errorCallback).invoke(p1);
        this.state.loaded = false;
        return Unit.INSTANCE;
    }
}
