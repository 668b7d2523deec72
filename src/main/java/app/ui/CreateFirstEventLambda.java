/*
 * One-argument function that ignores its argument and returns a new EcommerceLiveEnterAction on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CreateFirstEventLambda extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return new EcommerceLiveEnterAction();
    }

    public CreateFirstEventLambda() {
        super(1);
    }
}
