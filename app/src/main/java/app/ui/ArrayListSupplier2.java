package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Returns a new, empty ArrayList on every invocation.
 */
public final class ArrayListSupplier2 extends LambdaBase implements Function0 {
    public ArrayListSupplier2() {
        super(0);
    }

    @Override
    public final ArrayList invoke() {
        return new ArrayList();
    }
}
