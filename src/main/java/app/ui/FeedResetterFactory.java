/*
 * A zero-argument factory that returns a new SpaceBannerPanel on every invoke; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedResetterFactory extends LambdaBase implements Function0 {
    public FeedResetterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SpaceBannerPanel();
    }
}
