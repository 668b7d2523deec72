/*
 * Zero-argument factory that returns a new TransitionAnimators instance on every call, with
 * nothing shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuickShareStateFactory extends LambdaBase implements Function0 {

    public QuickShareStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TransitionAnimators();
    }
}
