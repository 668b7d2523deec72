/*
 * State reducer that copies the given OneStopViewState, putting an ErrorResult that wraps the
 * captured Throwable into it; FetchDataErrorConsumer2 applies it when a fetch fails.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorStateLambda extends ArityLambda implements Function1 {
    public final Throwable error;

    public ErrorStateLambda(Throwable error) {
        super(1);
        this.error = error;
    }

    @Override
    public final Object invoke(Object state) {
        return OneStopViewState.copy((OneStopViewState) state, new ErrorResult<>(this.error), false, false, false, null, false, null, null, 254);
    }
}
