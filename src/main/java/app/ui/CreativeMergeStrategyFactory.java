/*
 * Function0 that returns a new CreativeMergeStrategyImpl on every invoke, so callers never share
 * one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreativeMergeStrategyFactory extends LambdaBase implements Function0 {
    public CreativeMergeStrategyFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CreativeMergeStrategyImpl();
    }
}
