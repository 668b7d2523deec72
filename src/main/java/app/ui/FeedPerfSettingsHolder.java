/*
 * Holds fallback feed performance settings, sampling rate 0.0 with nine default parameter names,
 * and a lazy value that loads live settings through FeedPerfSettingsProvider.
 */
package app.ui;

import com.ss.android.ugc.feed.performance.FeedComponentPerfSettingsData;

public final class FeedPerfSettingsHolder {
    public static final FeedComponentPerfSettingsData defaultSettings = new FeedComponentPerfSettingsData(0.0d, ListUtils.listOf(new String[]{"aweme_id", "request_id", "stage", "aweme_type", "start_time", "execution_time", "thread_name", "component_name", "task_name"}));
    public static final LazyValue settingsLazy = LazyFactory2.create(new FeedPerfSettingsProvider());

}
