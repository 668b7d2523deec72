package app.ui;

import kotlin.jvm.functions.Function0;

// Returns the shared ArgbGammaEvaluator instance.
public final class NoOpProvider extends LambdaBase implements Function0 {
    public NoOpProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Every call returns the same instance, unlike FloatEvaluatorProvider.
        return ArgbGammaEvaluator.INSTANCE;
    }
}
