package app.ui;

import android.animation.FloatEvaluator;

import kotlin.jvm.functions.Function0;

public final class FloatEvaluatorProvider extends LambdaBase implements Function0 {
    public FloatEvaluatorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns a new FloatEvaluator on every call, so none is shared.
        return new FloatEvaluator();
    }
}
