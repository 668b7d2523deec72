package app.ui;

import kotlin.jvm.functions.Function0;

public final class NotFirstShowMessage extends LambdaBase<Object> implements Function0<Object> {
    public NotFirstShowMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A fixed message text. Invoking has no side effects and allocates nothing.
        return "not first show";
    }
}
