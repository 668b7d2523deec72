/*
 * Looks up feed_component_perf_settings in SettingsManager as FeedComponentPerfSettingsData, using
 * the holder's defaults both as the lookup fallback and as the result if the lookup still yields
 * null. So FeedPerfConfig gets a non-null settings object.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.feed.performance.FeedComponentPerfSettingsData;

import kotlin.jvm.functions.Function0;

public final class FeedPerfSettingsProvider extends LambdaBase implements Function0 {
    public FeedPerfSettingsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        FeedComponentPerfSettingsData defaultSettings = FeedPerfSettingsHolder.defaultSettings;
        Object settings = SettingsManager.getInstance().getValue("feed_component_perf_settings", FeedComponentPerfSettingsData.class, defaultSettings);
        if (settings != null) {
            return settings;
        }
        return defaultSettings;
    }
}
