/*
 * Singleton that implements the update-setting service by passing every call straight to the
 * service instance ServiceManager returned when the object was constructed. It adds no caching,
 * checks or state of its own, so results and failures are exactly those of that service.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService;

import java.util.Map;

public final class PushSettingsCache implements IUpdateSettingService {
    public static final PushSettingsCache INSTANCE = new PushSettingsCache();
    /**
     * Looked up once, at construction, so every call on INSTANCE reaches the same service object.
     */
    public final IUpdateSettingService service = ServiceManager.get().getService(IUpdateSettingService.class);

    @Override
    public final int getSettingValue(String key) {
        return service.getSettingValue(key);
    }

    @Override
    public final void updatePushSettings(PushSettings settings) {
        service.updatePushSettings(settings);
    }

    @Override
    public final int getSettingStatus(String key) {
        return service.getSettingStatus(key);
    }

    @Override
    public final boolean isReady() {
        return service.isReady();
    }

    @Override
    public final PushSettings getPushSettings() {
        return service.getPushSettings();
    }

    @Override
    public final boolean isLoaded() {
        return service.isLoaded();
    }

    @Override
    public final void updateSettings(Map<String, Integer> settings) {
        service.updateSettings(settings);
    }

    @Override
    public final boolean hasSetting(String key) {
        return service.hasSetting(key);
    }

    @Override
    public final int getSettingsState() {
        return service.getSettingsState();
    }

    /**
     * The argument order is value first, then key, as the interface declares.
     */
    @Override
    public final void setSettingValue(int value, String key) {
        service.setSettingValue(value, key);
    }
}
