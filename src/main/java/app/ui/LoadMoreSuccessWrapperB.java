package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Success callback for loadMore that runs the wrapped callback and then resets loaded to false, so
 * a later scroll near the end can request again.
 */
public final class LoadMoreSuccessWrapperB extends LambdaBase implements Function0 {
    public final Function0<Unit> successCallback;
    public final PanelState4 state;

    public LoadMoreSuccessWrapperB(UnitCallbackB callback, PanelState4 state) {
        super(0);
        this.successCallback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.successCallback.invoke();
        this.state.loaded = false;
        return Unit.INSTANCE;
    }
}
