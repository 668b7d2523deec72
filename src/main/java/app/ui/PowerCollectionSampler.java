/*
 * Returns true when a random float is at or below the power collection ratio, so a draw equal to
 * the ratio still samples.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PowerCollectionSampler extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return RandomSource.Default.nextFloat() <=
                ((Number) PowerCollectionHolder.ratioLazy.getValue()).floatValue();
    }

    public PowerCollectionSampler() {
        super(0);
    }
}
