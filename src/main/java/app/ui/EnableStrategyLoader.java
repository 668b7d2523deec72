/*
 * Function0 returning a Boolean. When DowngradeSwitch reports downgrade enabled for the app
 * context, the value comes from DowngradeConfigHolder.enableStrategy; otherwise it comes from
 * DefaultDowngradeConfigHolder.enableStrategy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableStrategyLoader extends LambdaBase implements Function0 {

    public EnableStrategyLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Boolean.valueOf(hasMainThreadSegmentation ? ((Boolean) DowngradeConfigHolder.enableStrategy.getValue()).booleanValue() : ((Boolean) DefaultDowngradeConfigHolder.enableStrategy.getValue()).booleanValue());
    }
}
