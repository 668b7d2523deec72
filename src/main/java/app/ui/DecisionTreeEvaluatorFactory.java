/*
 * Zero-argument Function0 whose invoke returns a new DecisionTreeEvaluator on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DecisionTreeEvaluatorFactory extends LambdaBase implements Function0 {
    public DecisionTreeEvaluatorFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DecisionTreeEvaluator(0);
    }
}
