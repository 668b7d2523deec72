package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowTrueStateUpdater extends Lambda implements Function1 {
    public ShowTrueStateUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object setState) {
        // Copies the state with only countDown replaced; a new OneShot holding true is built
        // on every call.
        return ((EmotePollDetailState) setState).copy(((EmotePollDetailState) setState).getEnterFrom(), ((EmotePollDetailState) setState).getEventFetchPollDetailSuc(), ((EmotePollDetailState) setState).getEventDetailStyleConfigUpdate(), new OneShot<>(Boolean.TRUE));
    }
}
