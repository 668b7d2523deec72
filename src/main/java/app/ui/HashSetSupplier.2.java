package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the empty set behind MixRequestCache.disposables when first needed.
 */
public final class HashSetSupplier extends LambdaBase implements Function0 {
    public HashSetSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashSet();
    }
}
