package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new BoardItemSourceHolder, so callers never share an instance.
 */
public final class DefaultStateFactory2 extends LambdaBase implements Function0 {
    public DefaultStateFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BoardItemSourceHolder();
    }
}
