/*
 * State reducer that returns a copy of the given OneStopViewState carrying a new LoadingState2;
 * the other copy arguments are null or false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadingStateLambda2 extends ArityLambda implements Function1 {
    public LoadingStateLambda2() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return OneStopViewState.copy((OneStopViewState) state, new LoadingState2<>(), false, false, false, null, false, null, null, 250);
    }
}
