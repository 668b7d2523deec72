/*
 * A function that builds a new PreviewFluencyReporter named preview_watch; PreviewSlideState
 * registers it under that same key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 预览 - 上报
 */

public final class PreviewWatchCacheFactory extends LambdaBase implements Function0 {
    public PreviewWatchCacheFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PreviewFluencyReporter("preview_watch");
    }
}
