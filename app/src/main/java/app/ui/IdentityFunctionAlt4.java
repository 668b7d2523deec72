package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionAlt4    extends LambdaBase implements Function1 {

    /**
     * Gives back the same object it receives, null included, uncopied.
     */
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunctionAlt4() {
        super(1);
    }
}
