/*
 * A zero-argument function that creates a new InboxModel on each invoke, so callers never share
 * one model.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxModelFactory extends LambdaBase implements Function0 {
    public InboxModelFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new InboxModel();
    }
}
