/*
 * Function0 returning a Long. When DowngradeSwitch reports downgrade enabled for the app context,
 * the value comes from DowngradeConfigHolder.mainThreadInterval; otherwise it comes from
 * DefaultDowngradeConfigHolder.mainThreadInterval.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MainThreadIntervalLoader extends LambdaBase implements Function0 {

    public MainThreadIntervalLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Long.valueOf(hasMainThreadSegmentation ? ((Number) DowngradeConfigHolder.mainThreadInterval.getValue()).longValue() : ((Number) DefaultDowngradeConfigHolder.mainThreadInterval.getValue()).longValue());
    }
}
