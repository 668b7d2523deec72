package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback passed to LoadMoreDataSource.loadMore. It hands the throwable to the wrapped
 * handler, then clears isLoading so the scroll listener can request the page again.
 */
public final class LoadMoreErrorWrapper extends LambdaBase implements Function1 {
    public final Function1<Throwable, Unit> errorCallback;
    public final EmotePollEditHolder state;

    public LoadMoreErrorWrapper(RecyclerErrorHandler callback, EmotePollEditHolder state) {
        super(1);
        this.errorCallback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Function1) this.errorCallback).invoke(p1);
        this.state.isLoading = false;
        return Unit.INSTANCE;
    }
}
