package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Success callback passed to loadMore. It runs the wrapped callback, then clears isLoading so that
 * a later scroll near the end can fetch the next page.
 */
public final class LoadMoreSuccessWrapper extends LambdaBase implements Function0 {
    public final Function0<Unit> successCallback;
    public final EmotePollEditHolder state;

    public LoadMoreSuccessWrapper(UnitCallbackA callback, EmotePollEditHolder state) {
        super(0);
        this.successCallback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.successCallback.invoke();
        this.state.isLoading = false;
        return Unit.INSTANCE;
    }
}
