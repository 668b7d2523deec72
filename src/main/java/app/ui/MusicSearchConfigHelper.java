/*
 * Reads the music search settings object and derives feature gates from it. getConfig asks the
 * primary settings provider on every call. isMusicSearchEnabled is the base gate, and the
 * suggested-query and design checks add conditions on top of it. When the config is missing, every
 * gate returns false.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.settings.MusicSearchGeneralConfig;

public final class MusicSearchConfigHelper {
    public static final MusicSearchConfigHelper INSTANCE = new MusicSearchConfigHelper();

    /**
     * Returns whatever the provider yields for music_search_general, null included.
     */
    public static final MusicSearchGeneralConfig getConfig() {
        MusicSearchGeneralConfig value = (MusicSearchGeneralConfig) SettingsManager2.getPrimaryProvider()
                .getObject(MusicSearchGeneralConfig.class, null, "music_search_general", true);
        if (value != null) {
            return value;
        }
        return null;
    }

    public static final boolean isMusicSearchEnabled() {
        MusicSearchGeneralConfig config = MusicSearchConfigHelper.getConfig();
        boolean response2;
        // True only when the config exists, its algo flag is set, nobody is logged in, the current
        // user's account type is not 3, and the commerce media feature reports disabled.
        if (config != null && config.musicSearchGeneralAlgoEnabled && !ServiceLocator31.getService().isLoggedIn()) {
            if (ServiceLocator31.getService().getCurUser().getAccountType() != 3) {
                ICommerceMediaService service = ServiceManager.get().getService(ICommerceMediaService.class);

                // An enabled commerce media feature switches music search off.
                response2 = !(service.isFeatureEnabled());

            } else {
                response2 = false;
            }
        } else {
            response2 = false;
        }
        return response2;
    }

    /**
     * Reads only the config flag; unlike the other gates, it does not check isMusicSearchEnabled.
     */
    public static final boolean isSuggestedQueriesAlgoEnabled() {
        MusicSearchGeneralConfig obj = MusicSearchConfigHelper.getConfig();
        if (obj != null) {
            return obj.musicSearchSuggestedQueriesAlgoEnabled;
        }
        return false;
    }

    /**
     * Needs the base gate and the suggested-queries flag; the algo flag is not consulted.
     */
    public static final boolean isSuggestedQueriesEnabled() {
        boolean enabled = MusicSearchConfigHelper.isMusicSearchEnabled();
        boolean response2 = false;
        if (enabled) {
            MusicSearchGeneralConfig config = MusicSearchConfigHelper.getConfig();
            if (config != null && config.musicSearchSuggestedQueriesEnabled) {
                response2 = true;
            }
        }
        return response2;
    }

    /**
     * Needs the base gate, the algo flag and an exact design number; for example, design 2 makes
     * only isSuggestedDesign2 true, and a value outside 1 to 3 makes all three false.
     */
    public static final boolean isSuggestedDesign1() {
        boolean enabled = MusicSearchConfigHelper.isMusicSearchEnabled();
        boolean response2 = false;
        if (enabled && MusicSearchConfigHelper.isSuggestedQueriesAlgoEnabled()) {
            // getConfig is reached up to three times in one check, each call going to the
            // provider.
            MusicSearchGeneralConfig config = MusicSearchConfigHelper.getConfig();
            if (config != null && config.musicSearchSuggestedQueriesDesign == 1) {
                response2 = true;
            }
        }
        return response2;
    }

    /**
     * Same conditions as isSuggestedDesign1, but it matches design 2.
     */
    public static final boolean isSuggestedDesign2() {
        boolean enabled = MusicSearchConfigHelper.isMusicSearchEnabled();
        boolean response2 = false;
        if (enabled && MusicSearchConfigHelper.isSuggestedQueriesAlgoEnabled()) {
            MusicSearchGeneralConfig config = MusicSearchConfigHelper.getConfig();
            if (config != null && config.musicSearchSuggestedQueriesDesign == 2) {
                response2 = true;
            }
        }
        return response2;
    }

    /**
     * Same conditions as isSuggestedDesign1, but it matches design 3.
     */
    public static final boolean isSuggestedDesign3() {
        boolean enabled = MusicSearchConfigHelper.isMusicSearchEnabled();
        boolean response2 = false;
        if (enabled && MusicSearchConfigHelper.isSuggestedQueriesAlgoEnabled()) {
            MusicSearchGeneralConfig config = MusicSearchConfigHelper.getConfig();
            if (config != null && config.musicSearchSuggestedQueriesDesign == 3) {
                response2 = true;
            }
        }
        return response2;
    }
}
