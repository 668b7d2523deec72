/*
 * A no-argument function that creates a new StoryEditEffectsProvider, keyed by
 * StoryEditEffectsKey, on each invoke().
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EffectsKeyFactory extends
                                     FunctionReference0Impl implements Function0 {
    public EffectsKeyFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StoryEditEffectsProvider();
    }
}
