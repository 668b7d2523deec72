/*
 * Caches device and account values in static fields when the class initializes: the API base URL,
 * device id, aid, app version name and current user id. Only the app language is read fresh,
 * through the settings service, on each getAppLanguage call.
 */
package app.ui;

import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;

public final class FeedbackDeviceInfo {
    public static final FeedbackDeviceInfo instance = new FeedbackDeviceInfo();
    public static final String apiBaseUrl = ApiConfig.baseUrl;
    public static final String deviceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId();
    public static final int aid;
    public static final String appVersion;
    public static final String userId;
    
    static {
        AppContextHolder.INSTANCE.getClass();
        aid = AppContextHolder.aid;
        appVersion = AppContextHolder.getVersionName();
        // The user id is captured once, so a later account switch does not show up in this field.
        userId = ((AccountServiceImpl) ServiceLocator.get()).getCurUserId();
    }
    
    public static String getAppLanguage() {
        return ServiceManager.get().getService(ISettingService.class).getAppLanguage();
    }
}
