/*
 * A one-argument function returning its argument unchanged; AssemViewModelDelegate uses it as the
 * key generator.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda extends BaseLambda implements Function1<Object, Object> {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityLambda() {
        super(1);
    }
}
