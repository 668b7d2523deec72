package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included; it holds no state.
 */
public final class IdentityLambdaD2 extends LambdaBase implements Function1 {
    public IdentityLambdaD2() {
        super(1);
    }

    @Override
    public Object invoke(Object serviceInfo) {
        return serviceInfo;
    }
}
