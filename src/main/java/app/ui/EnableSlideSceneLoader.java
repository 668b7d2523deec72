/*
 * Function0 returning a Boolean. When DowngradeSwitch reports downgrade enabled for the app
 * context, the value comes from DowngradeConfigHolder.enableSlideScene; otherwise it comes from
 * DefaultDowngradeConfigHolder.enableSlideScene.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableSlideSceneLoader extends LambdaBase implements Function0 {

    public EnableSlideSceneLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean hasMainThreadSegmentation = DowngradeSwitch.isDowngradeEnabled(AppContextHolder7.getAppContext());
        return Boolean.valueOf(hasMainThreadSegmentation ? ((Boolean) DowngradeConfigHolder.enableSlideScene.getValue()).booleanValue() : ((Boolean) DefaultDowngradeConfigHolder.enableSlideScene.getValue()).booleanValue());
    }
}
