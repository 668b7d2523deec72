package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughFunction4 extends LambdaBase implements Function1 {
    public PassThroughFunction4() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // Returns the argument unchanged, null included.
        return value;
    }
}
