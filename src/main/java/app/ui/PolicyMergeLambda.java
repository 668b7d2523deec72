package app.ui;

import kotlin.jvm.functions.Function2;

public final class PolicyMergeLambda extends LambdaBase implements Function2 {

    public PolicyMergeLambda() {
        super(2);
    }

    // Copies the state with every component list replaced by the empty list.
    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is ignored. Mask 1 makes copy keep the first field from the original
        // state.
        FcpStandardizeState state = (FcpStandardizeState) p0;
        EmptyList empty = EmptyList.INSTANCE;
        return FcpStandardizeState.copy$default(state, null, empty, empty, empty, empty, 1);
    }
}
