/*
 * Function0 returning a Long. When DowngradeSwitch reports downgrade enabled for the app context,
 * the value comes from DowngradeConfigHolder.firstFrameTimeout; otherwise it comes from
 * DefaultDowngradeConfigHolder.firstFrameTimeout. Either value is read as a Number.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FirstFrameTimeoutLoader extends LambdaBase implements Function0 {

    public FirstFrameTimeoutLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Long.valueOf(hasMainThreadSegmentation ? ((Number) DowngradeConfigHolder.firstFrameTimeout.getValue()).longValue() : ((Number) DefaultDowngradeConfigHolder.firstFrameTimeout.getValue()).longValue());
    }
}
