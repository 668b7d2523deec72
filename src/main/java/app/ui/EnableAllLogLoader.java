/*
 * Function0 returning a Boolean. When DowngradeSwitch reports downgrade enabled, the value comes
 * from DowngradeConfigHolder.enableAllLog; otherwise it comes from
 * DefaultDowngradeConfigHolder.enableAllLog.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableAllLogLoader extends LambdaBase implements Function0 {

    public EnableAllLogLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Boolean.valueOf(hasMainThreadSegmentation ? ((Boolean) DowngradeConfigHolder.enableAllLog.getValue()).booleanValue() : ((Boolean) DefaultDowngradeConfigHolder.enableAllLog.getValue()).booleanValue());
    }
}
