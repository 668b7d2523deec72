/*
 * One-argument function that returns its argument unchanged, null included, so it can serve as a
 * no-op state mapper.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaB3 extends Lambda implements Function1 {
    public IdentityLambdaB3() {
        super(1);
    }

    @Override
    public Object invoke(Object assemVMState) {
        return assemVMState;
    }
}
