/*
 * Error handler for a push settings request that turns a failure into a settings value rather than
 * an error. It prefers the cached settings; otherwise it returns a FallbackPushSettings holding a
 * RequestException whose cause is the caught throwable.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

public final class PushSettingsFallbackMapper<T, R> implements ResultMapper {
    public static final PushSettingsFallbackMapper INSTANCE = new PushSettingsFallbackMapper();

    @Override
    public final Object apply(Object obj) {
        Object obj2;
        Throwable it = (Throwable) obj;
        PushSettings cachedSettings = UpdateSettingServiceDelegate.INSTANCE.getCachedSettings();
        // A cached value wins, and the caught error is then dropped.
        if (cachedSettings != null) {
            obj2 = cachedSettings;
        } else {
            obj2 = new FallbackPushSettings(new RequestException("request push settings error", it));
        }
        return obj2;
    }
}
