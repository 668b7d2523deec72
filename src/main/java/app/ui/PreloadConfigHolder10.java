/*
 * Returns cachedConfig when it is non-null. Otherwise it builds PlayerSettings4 from the injected
 * IVideoPreloadConfig after passing it through the injected IVideoPreloadConfigInjectWrapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfigInjectWrapper;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

public final class PreloadConfigHolder10 {
    public static PlayerSettings4 cachedConfig = null;

    public static PlayerSettings4 getPreloadConfig() {
        PlayerSettings4 result = cachedConfig;
        if (result == null) {
            IVideoPreloadConfig preloadConfig = ((IVideoPreloadConfig) InjectedConfigManager.getConfig(IVideoPreloadConfig.class));
            IVideoPreloadConfigInjectWrapper wrapper = ((IVideoPreloadConfigInjectWrapper) InjectedConfigManager.getConfig(IVideoPreloadConfigInjectWrapper.class));
            // The wrapped result, not the raw injected config, backs the settings object.
            IVideoPreloadConfig wrappedConfig = wrapper.wrap(preloadConfig);
            result = new PlayerSettings4(wrappedConfig);
        }
        return result;
    }

}
