/*
 * One-argument predicate that returns a boxed Boolean. The result is true only when the argument
 * is a LinkMicContainerView; a null argument yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LinkInstanceMatcher extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return Boolean.valueOf(o instanceof LinkMicContainerView);
    }

    public LinkInstanceMatcher() {
        super(1);
    }
}
