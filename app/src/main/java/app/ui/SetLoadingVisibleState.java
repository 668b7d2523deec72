/*
 * Reducer that copies EmotePollDetailState and replaces the style-config update event with a new
 * TRUE one-shot, keeping enterFrom, the fetch-success event and the countdown.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetLoadingVisibleState extends Lambda implements Function1 {
    public SetLoadingVisibleState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EmotePollDetailState) obj).copy(((EmotePollDetailState) obj).getEnterFrom(), ((EmotePollDetailState) obj).getEventFetchPollDetailSuc(), new OneShot<>(Boolean.TRUE), ((EmotePollDetailState) obj).getCountDown());
    }
}
