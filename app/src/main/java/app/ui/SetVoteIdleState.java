/*
 * Applied after a failed vote, this reducer copies EmotePollDetailState with a new TRUE
 * fetch-success one-shot and keeps the other three fields as they were.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetVoteIdleState extends Lambda implements Function1 {
    public SetVoteIdleState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EmotePollDetailState) obj).copy(((EmotePollDetailState) obj).getEnterFrom(), new OneShot<>(Boolean.TRUE), ((EmotePollDetailState) obj).getEventDetailStyleConfigUpdate(), ((EmotePollDetailState) obj).getCountDown());
    }
}
