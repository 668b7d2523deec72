/*
 * No-argument function whose invoke returns a boxed double between 0.0 and 1.0 from the shared
 * default generator.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RandomDoubleLambda extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        return RandomGenerator.Default.nextDouble(0.0, 1.0);
    }

    public RandomDoubleLambda() {
        super(0);
    }
}
