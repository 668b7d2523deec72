/*
 * Function with no arguments whose invoke builds a new CollabStateEventState on every call, so no
 * state object is shared between callers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CollabStateEventFactory extends LambdaBase implements Function0 {
    public CollabStateEventFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CollabStateEventState();
    }
}
