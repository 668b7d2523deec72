/*
 * Function0 returning a Boolean. When DowngradeSwitch reports downgrade enabled for the app
 * context, the value comes from DowngradeConfigHolder.enableSeparateTimeout; otherwise it comes
 * from DefaultDowngradeConfigHolder.enableSeparateTimeout.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableSeparateTimeoutLoader extends LambdaBase implements Function0 {

    public EnableSeparateTimeoutLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Boolean.valueOf(hasMainThreadSegmentation ? ((Boolean) DowngradeConfigHolder.enableSeparateTimeout.getValue()).booleanValue() : ((Boolean) DefaultDowngradeConfigHolder.enableSeparateTimeout.getValue()).booleanValue());
    }
}
