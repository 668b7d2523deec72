package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reducer handed to setState by JoinSpaceConsumer2.
 */
public final class JoinedStateReducer extends Lambda implements Function1 {
    public JoinedStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // This is an unchecked cast: any input other than a DetailResponseMapper throws
        // ClassCastException.
        DetailResponseMapper it = (DetailResponseMapper) obj;
        // Copies the state with a new one-shot event set to true.
        return DetailResponseMapper.copy(it, null, null, null, null, null, new OneShot<Boolean>(Boolean.TRUE), null, null, null, null, null, null, 8127);
    }
}
