/*
 * Ignores its single argument and builds a fresh EcommerceLiveExitAction each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CreateSecondPayloadLambda extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return new EcommerceLiveExitAction();
    }

    public CreateSecondPayloadLambda() {
        super(1);
    }
}
