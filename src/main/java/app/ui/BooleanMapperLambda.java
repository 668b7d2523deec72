/*
 * Function that ignores its argument and, on every call, wraps the captured enabled flag in a new
 * VerifyCandidateContext.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanMapperLambda extends LambdaBase implements Function1 {

    public final boolean enabled;

    public BooleanMapperLambda(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object context) {
        boolean isEnabled = this.enabled;
        return new VerifyCandidateContext(isEnabled);
    }
}
