package app.ui;

import com.bytedance.im.core.client.configs.IMSDKConversationInfoConsistencyConfig;

public final class IMConversationInfoConsistencyConfigHolder {

    public static final IMSDKConversationInfoConsistencyConfig defaultConsistencyConfig;

    static {
        // Built once when the class loads. All readers share this single default instance.
        defaultConsistencyConfig = new IMSDKConversationInfoConsistencyConfig(false, 0L, 0, 0.0,  null, 31, null);
    }
}
