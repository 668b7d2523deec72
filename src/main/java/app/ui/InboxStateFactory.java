/*
 * A zero-argument function that creates a new InboxStateStore on every invoke, never reusing an
 * earlier one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxStateFactory extends LambdaBase implements Function0 {
    public InboxStateFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new InboxStateStore();
    }
}
