/*
 * State reducer that returns a new SubPackagePageState built by copy$default, with Boolean.TRUE as
 * the first argument and mask 510. The input state stays unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnableRenewalStateLambda extends LambdaBase implements Function1 {
    public EnableRenewalStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return SubPackagePageState.copy$default((SubPackagePageState) obj, Boolean.TRUE, null, null, null, null, null, null, 510);
    }
}
