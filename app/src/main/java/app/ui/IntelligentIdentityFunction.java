package app.ui;

import kotlin.jvm.functions.Function1;

public final class IntelligentIdentityFunction extends LambdaBase implements Function1 {
    public IntelligentIdentityFunction() {
        super(1);
    }

    /**
     * Returns the argument unchanged, including null.
     */
    @Override
    public Object invoke(Object value) {
        return value;
    }
}
