/*
 * Function0 returning a Boolean. When DowngradeSwitch reports downgrade enabled for the app
 * context, the value comes from DowngradeConfigHolder.disableActivityApiCall; otherwise it comes
 * from DefaultDowngradeConfigHolder.disableActivityApiCall.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DisableActivityApiCallLoader extends LambdaBase implements Function0 {

    public DisableActivityApiCallLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Boolean.valueOf(hasMainThreadSegmentation ? ((Boolean) DowngradeConfigHolder.disableActivityApiCall.getValue()).booleanValue() : ((Boolean) DefaultDowngradeConfigHolder.disableActivityApiCall.getValue()).booleanValue());
    }
}
