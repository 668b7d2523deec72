/*
 * State reducer that returns a new PackagePageState3 built by copy$default, with Boolean.TRUE as
 * the first argument and mask 510. The input object is not modified.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnableRenewalPageStateLambda extends LambdaBase implements Function1 {
    public EnableRenewalPageStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return PackagePageState3.copy$default((PackagePageState3) obj, Boolean.TRUE, null, null, null, null, null, null, 510);
    }
}
