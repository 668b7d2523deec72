/*
 * Supplies a new ConditionalFieldWithFactory only while FeatureFlagB5 is enabled; otherwise it
 * returns null, which callers must handle.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConditionalFactoryLambda extends LambdaBase implements Function0 {
    public ConditionalFactoryLambda() { super(0); }
    @Override
    public final Object invoke() {
        if (FeatureFlagB5.isEnabled()) {
            return new ConditionalFieldWithFactory();
        }
        return null;
    }
}
