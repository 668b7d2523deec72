/*
 * An identity function of one argument: invoke returns its input unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReturnArgumentLambda extends Lambda
        implements Function1 {

    public ReturnArgumentLambda() {
        // Arity 1 matches the single parameter of Function1.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
