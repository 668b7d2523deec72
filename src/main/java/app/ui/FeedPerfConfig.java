/*
 * Reads the sampling rate and parameter list from the lazily loaded feed performance settings in
 * FeedPerfSettingsHolder once, at class load, after which both static values stay fixed.
 */
package app.ui;

import com.ss.android.ugc.feed.performance.FeedComponentPerfSettingsData;

import java.util.List;

public final class FeedPerfConfig {
    public static final double samplingRate;
    public static final List<String> paramConfig;

    static {
        LazyValue settingsLazy = FeedPerfSettingsHolder.settingsLazy;
        samplingRate = ((FeedComponentPerfSettingsData) settingsLazy.getValue()).samplingRate;
        paramConfig = ((FeedComponentPerfSettingsData) settingsLazy.getValue()).paramConfig;
    }
}
