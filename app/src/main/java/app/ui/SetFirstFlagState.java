/*
 * Reducer with the same effect as the fetch-success one: it copies the EmotePollDetailState and
 * replaces only the fetch-success event with a new TRUE one-shot.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetFirstFlagState extends Lambda implements Function1 {
    public SetFirstFlagState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EmotePollDetailState) obj).copy(((EmotePollDetailState) obj).getEnterFrom(), new OneShot<>(Boolean.TRUE), ((EmotePollDetailState) obj).getEventDetailStyleConfigUpdate(), ((EmotePollDetailState) obj).getCountDown());
    }
}
