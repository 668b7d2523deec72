package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoolCallbackA extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object arg) {
        // Throws on a non-Boolean argument. Null fails at booleanValue.
        Boolean num = (Boolean) arg;
        num.booleanValue();
        return Unit.INSTANCE;
    }

    public BoolCallbackA() {
        super(1);
    }
}
