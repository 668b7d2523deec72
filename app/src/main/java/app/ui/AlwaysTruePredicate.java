package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Accepts any argument, including null, and always returns Boolean.TRUE.
 */
public final class AlwaysTruePredicate extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Boolean.TRUE;
    }
    public AlwaysTruePredicate() {
        super(1);
    }
}
