/*
 * Element spec for ViewIds.viewIdThree whose alpha is driven by LiveSplashShopAlphaObserver.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;

public final class LiveSplashShopElementSpec extends ElementSpecImpl {
    public LiveSplashShopElementSpec() {
        super(ViewIds.viewIdThree);

        addSceneObserver(new LiveSplashShopAlphaObserver());
    }
}
