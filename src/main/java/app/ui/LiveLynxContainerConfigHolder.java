/*
 * One shared LiveLynxContainerConfig, built once at class load with true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.container.lynxcard.setting.LiveLynxContainerConfig;

public final class LiveLynxContainerConfigHolder {
    public static final LiveLynxContainerConfig config = new LiveLynxContainerConfig(true);
}
