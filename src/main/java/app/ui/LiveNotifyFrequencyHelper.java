/*
 * Static accessor that looks up the notify-message frequency API from the ServiceLocator on every
 * call instead of caching it.
 */
package app.ui;

import com.bytedance.android.livesdk.frequency.api.LiveNotifyMessageFrequencyApi;

/**
 * 提供对 LiveNotifyMessageFrequencyApi 服务实例的访问
 */
public final class LiveNotifyFrequencyHelper {

    public static final LiveNotifyFrequencyHelper INSTANCE = new LiveNotifyFrequencyHelper();

    /**
     * 获取 LiveNotifyMessageFrequencyApi 服务的实例
     */
    public static LiveNotifyMessageFrequencyApi getFrequencyApi() {
        ServiceLocator locator = ServiceLocator.getInstance();
        locator.getClass();

        // If the locator returns null, the cast passes it through and the caller gets null.
        return (LiveNotifyMessageFrequencyApi) ServiceLocator.getService(LiveNotifyMessageFrequencyApi.class);
    }
}
