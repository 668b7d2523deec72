/*
 * Static holder for a fallback low-device config and a deferred value built from
 * PythiaLowDeviceInit.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.pythia.PythiaLowDeviceConfig;

public final class PythiaLowDeviceHolder {
    public static final DeferredValue2 lazyConfig;
    public static final PythiaLowDeviceConfig defaultConfig;

    static {
        // This is assigned first, so the default exists before the initializer that reads it is
        // created.
        defaultConfig = new PythiaLowDeviceConfig(false, 3.0f, 8.0f);
        lazyConfig = LazyFactory2.create(new PythiaLowDeviceInit());
    }
}
