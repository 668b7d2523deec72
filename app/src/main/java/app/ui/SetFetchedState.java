package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same update as SetFirstFlagState, applied after a fetch completes.
 */
public final class SetFetchedState extends Lambda implements Function1 {
    public SetFetchedState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EmotePollDetailState) obj).copy(((EmotePollDetailState) obj).getEnterFrom(), new OneShot<>(Boolean.TRUE), ((EmotePollDetailState) obj).getEventDetailStyleConfigUpdate(), ((EmotePollDetailState) obj).getCountDown());
    }
}
