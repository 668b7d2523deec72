package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the empty map behind MixRequestCache.resultMap when first needed.
 */
public final class HashMapSupplier extends LambdaBase implements Function0 {
    public HashMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashMap();
    }
}
