/*
 * State updater for setState: it copies an EmotePollDetailState, keeps enterFrom and both event
 * fields, and puts a new OneShot holding TRUE in the last slot on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowTrueStateUpdaterAlt extends Lambda implements Function1 {
    public ShowTrueStateUpdaterAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object setState) {
        return ((EmotePollDetailState) setState).copy(((EmotePollDetailState) setState).getEnterFrom(), ((EmotePollDetailState) setState).getEventFetchPollDetailSuc(), ((EmotePollDetailState) setState).getEventDetailStyleConfigUpdate(), new OneShot<>(Boolean.TRUE));
    }
}
