package app.ui;

import com.bytedance.pumbaa.utility.service.CrossStackConfig;

public final class CrossStackConfigHolder {

    /**
     * Shared default config, built once when the class loads.
     */
    public static final CrossStackConfig DEFAULT = new CrossStackConfig(false, 5, 0, 0.0d, null, false, false, 1.0d, 0);
}
