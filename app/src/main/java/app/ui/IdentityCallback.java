package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns exactly the object it receives, including null.
 */
public final class IdentityCallback extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityCallback() {
        super(1);
    }
}
