/*
 * Function0 returning a Boolean. When DowngradeSwitch reports downgrade enabled for the app
 * context, the value comes from DowngradeConfigHolder.enableAfterDestroy; otherwise it comes from
 * DefaultDowngradeConfigHolder.enableAfterDestroy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableAfterDestroyLoader extends LambdaBase implements Function0 {

    public EnableAfterDestroyLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Boolean.valueOf(hasMainThreadSegmentation ? ((Boolean) DowngradeConfigHolder.enableAfterDestroy.getValue()).booleanValue() : ((Boolean) DefaultDowngradeConfigHolder.enableAfterDestroy.getValue()).booleanValue());
    }
}
