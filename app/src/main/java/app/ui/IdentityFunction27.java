package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged. The 1 passed to Lambda matches invoke's single parameter.
 */
public final class IdentityFunction27 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p) {
        return p;
    }

    public IdentityFunction27() {
        super(1);
    }
}
