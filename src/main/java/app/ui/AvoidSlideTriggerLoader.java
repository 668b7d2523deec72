/*
 * Function0 returning a Boolean. When DowngradeSwitch reports downgrade enabled for the app
 * context, the value comes from DowngradeConfigHolder.avoidSlideTrigger; otherwise it comes from
 * DefaultDowngradeConfigHolder.avoidSlideTrigger.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvoidSlideTriggerLoader extends LambdaBase implements Function0 {

    public AvoidSlideTriggerLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Boolean.valueOf(hasMainThreadSegmentation ? ((Boolean) DowngradeConfigHolder.avoidSlideTrigger.getValue()).booleanValue() : ((Boolean) DefaultDowngradeConfigHolder.avoidSlideTrigger.getValue()).booleanValue());
    }
}
