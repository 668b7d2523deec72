/*
 * Function0 returning a Long. When DowngradeSwitch reports downgrade enabled for the app context,
 * the value comes from DowngradeConfigHolder.mainThreadDelay; otherwise it comes from
 * DefaultDowngradeConfigHolder.mainThreadDelay.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MainThreadDelayLoader extends LambdaBase implements Function0 {

    public MainThreadDelayLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Long.valueOf(hasMainThreadSegmentation ? ((Number) DowngradeConfigHolder.mainThreadDelay.getValue()).longValue() : ((Number) DefaultDowngradeConfigHolder.mainThreadDelay.getValue()).longValue());
    }
}
