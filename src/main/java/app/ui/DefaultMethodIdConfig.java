package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDConfig;

public final class DefaultMethodIdConfig {

    /**
     * Shared default config, built once when the class loads.
     */
    public static final MethodIDConfig INSTANCE = new MethodIDConfig(false, 0, false, "", 0.0d, 0.0d, false, false, 0.0d, 0.0d, 5L, false);
}
