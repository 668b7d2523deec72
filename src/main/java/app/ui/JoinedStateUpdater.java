/*
 * State reducer for setState: casts the incoming state to FeedResponseMapper and returns the value
 * of FeedResponseMapper.copy with a new OneShot of TRUE in the sixth position.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Copies the state with a new one-shot TRUE event.
 */
public final class JoinedStateUpdater extends LambdaBase implements Function1 {
    public JoinedStateUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        // A state of any other type throws ClassCastException.
        FeedResponseMapper s = (FeedResponseMapper) state;
        // Each invocation builds its own OneShot.
        OneShot<Boolean> stateSnackbarEvent = new OneShot<>(Boolean.TRUE);

        return FeedResponseMapper.copy(s, null, null, null, null, null, stateSnackbarEvent, null, null, null, null, null, null, 8127);
    }
}
