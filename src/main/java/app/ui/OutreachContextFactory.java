/*
 * Lambda that builds a new OutreachContext on each call. The context's config is the task executor
 * of the given OutreachFrequencyImpl2, and it gets a fresh logger.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OutreachContextFactory extends LambdaBase implements Function0 {
    public final OutreachFrequencyImpl2 frequency;

    public OutreachContextFactory(OutreachFrequencyImpl2 frequency) {
        super(0);
        this.frequency = frequency;
    }

    @Override
    public final Object invoke() {
        return new OutreachContext(this.frequency.taskExecutor);
    }
}
