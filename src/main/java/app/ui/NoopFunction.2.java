/*
 * One-argument function that returns exactly the object it is given, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NoopFunction extends BaseLambda implements Function1 {
    public NoopFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
