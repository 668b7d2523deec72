/*
 * Composes an array of one-argument functions into one function that feeds each result into the
 * next, starting from the last array entry, so {f, g} applied to x gives f(g(x)).
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComposedFunction2 extends Lambda<Object> implements Function1<Object, Object> {
    public final Function1<Object, Object>[] functions;

    public ComposedFunction2(Function1<Object, Object>[] functions) {
        // super(1) gives the Lambda base an arity of one.
        super(1);
        this.functions = functions;
    }

    /** Applies the functions from last to first. */
    @Override
    public final Object invoke(Object arg) {
        // With an empty array the loop never runs and arg comes back unchanged.
        int count = this.functions.length;
        Object result = arg;
        for (int index = count - 1; index >= 0; index--) {
            result = this.functions[index].invoke(result);
        }
        return result;
    }
}
