/*
 * Zero-argument Kotlin function object whose every invoke returns one and the same evaluator
 * instead of creating a new one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Returns the shared ArgbGammaEvaluator instance.
public final class NoOpProvider extends Lambda implements Function0 {
    public NoOpProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ArgbGammaEvaluator.INSTANCE;
    }
}
