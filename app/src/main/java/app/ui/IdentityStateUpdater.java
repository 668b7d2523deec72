package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns the same state object, leaving every field as it was.
 */
public final class IdentityStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityStateUpdater() {
        super(1);
    }
}
