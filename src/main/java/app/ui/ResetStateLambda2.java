/*
 * State reducer that returns a copy of the given OneStopViewState with Boolean.TRUE as its fifth
 * copied value; OptInToLeadsConsumer applies it last.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetStateLambda2 extends ArityLambda implements Function1 {
    public ResetStateLambda2() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return OneStopViewState.copy((OneStopViewState) state, null, false, false, false, Boolean.TRUE, false, null, null, 239);
    }
}
