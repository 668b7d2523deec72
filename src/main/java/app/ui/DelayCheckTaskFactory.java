/*
 * No-argument function that builds the delayed-check runnable for one strategy, which becomes the
 * owner the task reports back to.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DelayCheckTaskFactory extends LambdaBase implements Function0 {
    public final SubOnlyChatSceneStrategy owner;

    public DelayCheckTaskFactory(SubOnlyChatSceneStrategy subOnlyChatSceneStrategy) {
        super(0);
        this.owner = subOnlyChatSceneStrategy;
    }

    @Override
    public final Object invoke() {
        return new DelayCheckTask(this.owner);
    }
}
