package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArrayListFactory extends LambdaBase implements Function0 {
    public ArrayListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call returns a new empty mutable list, never a shared one.
        return new ArrayList();
    }
}
