package app.ui;

import kotlin.jvm.functions.Function0;

public final class PassThroughGetterE extends LambdaBase implements Function0 {
    public final AssemType value;

    @Override
    public Object invoke() {
        // Returns the captured value unchanged, the same instance every call.
        return this.value;
    }

    public PassThroughGetterE(AssemType value) {
        super(0);
        this.value = value;
    }
}
