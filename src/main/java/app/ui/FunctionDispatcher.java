/*
 * Two-argument function that forwards state and action to entry 31 of FeedActionFunction and
 * returns that result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class FunctionDispatcher extends LambdaBase implements Function2 {
    public FunctionDispatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object state, Object action) {
        Object result = FeedActionFunction.functionAt(31).invoke( state,  action);
        return result;
    }
}
