/*
 * Applied after a successful vote, this reducer copies EmotePollDetailState, swapping in a new
 * TRUE fetch-success one-shot and keeping the other fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetVotedState extends Lambda implements Function1 {
    public SetVotedState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EmotePollDetailState) obj).copy(((EmotePollDetailState) obj).getEnterFrom(), new OneShot<>(Boolean.TRUE), ((EmotePollDetailState) obj).getEventDetailStyleConfigUpdate(), ((EmotePollDetailState) obj).getCountDown());
    }
}
