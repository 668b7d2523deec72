/*
 * A function that builds a new PreviewFluencyReporter named preview_slide; PreviewSlideState
 * registers it under that same key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 预览 - 上报
 */

public final class PreviewSlideCacheFactory extends LambdaBase implements Function0 {
    public PreviewSlideCacheFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PreviewFluencyReporter("preview_slide");
    }
}
