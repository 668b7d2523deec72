package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class NewHashMapFactory2 extends LambdaBase implements Function0 {
    public NewHashMapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns a fresh, empty map on every invocation.
        return new HashMap();
    }
}
