package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new, empty, insertion-ordered LinkedHashMap on every call.
 */
public final class LinkedHashMapSupplierB extends LambdaBase implements Function0 {
    public LinkedHashMapSupplierB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
