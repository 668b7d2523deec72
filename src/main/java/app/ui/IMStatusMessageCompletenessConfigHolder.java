package app.ui;

import com.bytedance.im.core.client.configs.IMSDKStatusMessageCompletenessConfig;

public final class IMStatusMessageCompletenessConfigHolder {

    public static final IMSDKStatusMessageCompletenessConfig defaultCompletenessConfig;

    static {
        // Created once when the class loads. Readers share this instance.
        defaultCompletenessConfig = new IMSDKStatusMessageCompletenessConfig(false,  null, 0L, 0, 15, null);
    }
}
