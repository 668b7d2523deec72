/*
 * Supplies a new android.animation.FloatEvaluator on every invoke, as a zero-argument Kotlin
 * function object whose declared return type is Object.
 */
package app.ui;

import android.animation.FloatEvaluator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloatEvaluatorProvider extends Lambda implements Function0 {
    public FloatEvaluatorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FloatEvaluator();
    }
}
