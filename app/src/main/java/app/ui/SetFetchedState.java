/*
 * State reducer that returns a copy of EmotePollDetailState with a new TRUE one-shot as the
 * fetch-success event, keeping enterFrom, style-config update and countdown.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetFetchedState extends Lambda implements Function1 {
    public SetFetchedState() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return ((EmotePollDetailState) state).copy(((EmotePollDetailState) state).getEnterFrom(), new OneShot<>(Boolean.TRUE), ((EmotePollDetailState) state).getEventDetailStyleConfigUpdate(), ((EmotePollDetailState) state).getCountDown());
    }
}
