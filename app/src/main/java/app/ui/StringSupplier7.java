package app.ui;

import kotlin.jvm.functions.Function0;

public final class StringSupplier7 extends LambdaBase<Object> implements Function0<Object> {
    public final String value;

    public StringSupplier7(String str) {
        super(0);
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Returns the captured string unchanged on every call, with null passing through.
        return this.value;
    }
}
