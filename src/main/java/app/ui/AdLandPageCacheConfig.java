/*
 * Resolves preload cache counts and other landing-page settings from remote configuration. For
 * each count, devices that are not low-end take the value from a loaded GeckoCountConfig first,
 * then from the landing-page settings, then a fixed 40; low-end devices skip all of that and read
 * a CleanConfigHolder value. Reads from the settings provider are wrapped so that any Throwable is
 * reported and replaced by the fallback. All methods are static, so nothing is kept between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.settings.GeckoCountConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告落地页缓存配置.
 */
public final class AdLandPageCacheConfig implements CacheConfigProvider {

    public static final int getPreloadCacheCount() {
        // Example: on a normal device with no loaded count config and settings returning null,
        // this returns 40; if the settings call throws, the error is reported and 40 is still
        // returned.
        if (!DeviceTierProvider.isLowEndDevice()) {
            GeckoCountConfig loadGeckoCachedConfig = GeckoCountConfigLoader.loadConfig();
            if (loadGeckoCachedConfig != null) {
                return loadGeckoCachedConfig.h5PageGeckoCacheCount;
            }
            try {
                Integer val = SettingsProvider.instance.settings.getAdLandingPageConfig().getAdLandingPagePreloadCacheCount();
                if (val != null) {
                    return val.intValue();
                }
            } catch (Throwable th) {
                ErrorReporter22.report(th);
            }
            return 40;
        }
        // Low-end devices return this holder value and ignore both the count config and the
        // settings; getLoadingCacheCount reads the same geckoCacheCount holder.
        return ((Number) CleanConfigHolder.geckoCacheCount.getValue()).intValue();
    }

    public static final int getSplashCacheCount() {
        if (!DeviceTierProvider.isLowEndDevice()) {
            GeckoCountConfig loadGeckoCachedConfig = GeckoCountConfigLoader.loadConfig();
            if (loadGeckoCachedConfig != null) {
                return loadGeckoCachedConfig.splashPageGeckoCacheCount;
            }

            try {
                Integer val = SettingsProvider.instance.settings.getAdLandingPageConfig().getAdSplashPagePreloadCacheCount();
                if (val != null) {
                    return val.intValue();
                }
            } catch (Throwable th) {
                ErrorReporter22.report(th);
            }
            return 40;
        }
        return ((Number) CleanConfigHolder.splashGeckoCacheCount.getValue()).intValue();
    }

    /**
     * Unlike the other counts, there is no settings lookup here: without a count config a normal
     * device gets 40 directly.
     */
    public static final int getLoadingCacheCount() {
        if (!DeviceTierProvider.isLowEndDevice()) {
            GeckoCountConfig loadGeckoCachedConfig = GeckoCountConfigLoader.loadConfig();
            if (loadGeckoCachedConfig != null) {
                return loadGeckoCachedConfig.loadingFormatGeckoCacheCount;
            }
            return 40;
        }
        return ((Number) CleanConfigHolder.geckoCacheCount.getValue()).intValue();
    }

    public static final int getLynxCacheCount() {
        if (!DeviceTierProvider.isLowEndDevice()) {
            GeckoCountConfig loadGeckoCachedConfig = GeckoCountConfigLoader.loadConfig();
            if (loadGeckoCachedConfig != null) {
                return loadGeckoCachedConfig.lynxPageGeckoCacheCount;
            }
            try {
                Integer val = SettingsProvider.instance.settings.getAdLandingPageConfig().getAdLynxPagePreloadCacheCount();
                if (val != null) {
                    return val.intValue();
                }
            } catch (Throwable th) {
                ErrorReporter22.report(th);
            }
            return 40;
        }
        return ((Number) CleanConfigHolder.lynxGeckoCacheCount.getValue()).intValue();
    }

    /**
     * Never returns null: a missing setting or a failed read yields a new empty ArrayList.
     */
    public static final List<String> getCardPreloadChannels() {
        List<String> adCardPreloadCommonChannel;
        try {
            adCardPreloadCommonChannel = SettingsProvider.instance.settings.getAdLandingPageConfig().getAdCardPreloadCommonChannel();
            if (adCardPreloadCommonChannel == null) {
                adCardPreloadCommonChannel = new ArrayList();
            }
        } catch (Throwable th) {
            ErrorReporter22.report(th);
            adCardPreloadCommonChannel = new ArrayList();
        }
        return adCardPreloadCommonChannel;
    }

    /**
     * Reads from the SharePrefCache entry rather than the settings provider and returns null when
     * that entry is absent; nothing here catches exceptions.
     */
    public static final String getLandingPageConfig() {

        ConfigValue2<String> adLandingPageConfig =
                SharePrefCache.inst().getAdLandingPageConfig();
        if (adLandingPageConfig != null) {
            String configString = adLandingPageConfig.getValue();
            return configString;
        }

        return null;
    }

    /**
     * Returns null both when the setting is unset and when reading it fails, so callers cannot
     * tell the two apart.
     */
    public static final String getAnalytics2() {
        String analytics = null;

        try {
            analytics = SettingsProvider.instance.settings.getAdLandingPageConfig().getAnalytics();
        } catch (Throwable th) {
            ErrorReporter22.report(th);
        }
        return analytics;
    }
}
