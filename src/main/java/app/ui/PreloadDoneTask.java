/*
 * Sets ActivityDrawableCache.preloadDone, after which preloadDrawable schedules no more work.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadDoneTask extends LambdaBase implements Function0 {
    public PreloadDoneTask() {
        super(0);
    }

    @Override
    public Object invoke() {
        ActivityDrawableCache.preloadDone = true;
        return Unit.INSTANCE;
    }
}
