/*
 * Kotlin Function0 that, on each invoke, builds a new BubbleRunnable for the stored
 * ChatTabBarManager with the argument 155, so no instance is reused.
 */
package app.ui;

import app.lambda.BubbleRunnable;

import kotlin.jvm.functions.Function0;

public final class BubbleRunnableProvider extends LambdaBase implements Function0 {
    public BubbleRunnableProvider(ChatTabBarManager bubble) {
        super(0);
        this.bubble = bubble;
    }

    @Override
    public final Object invoke() {
        return new BubbleRunnable(this.bubble, 155);
    }

    public final ChatTabBarManager bubble;
}
