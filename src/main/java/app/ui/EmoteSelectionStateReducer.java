/*
 * State reducer that copies enabled and enterFrom from the previous EmotePollEditState and sets a
 * new OneShot holding true, so each call yields a distinct event object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmoteSelectionStateReducer extends LambdaBase implements Function1 {
    public EmoteSelectionStateReducer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return new EmotePollEditState(((EmotePollEditState) obj).enabled, new OneShot(Boolean.TRUE), ((EmotePollEditState) obj).getEnterFrom());
    }
}
