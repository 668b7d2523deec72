/*
 * A one-argument function whose invoke returns the object it was given, unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Trivial pass-through function
public final class PassThroughFunction10 extends Lambda<Object> implements Function1<Object, Object> {

    public PassThroughFunction10() {
        // Arity 1 given to the Lambda base matches the single invoke parameter.
        super(1);
    }

    @Override
    public Object invoke(Object input) {
        return input;
    }
}
