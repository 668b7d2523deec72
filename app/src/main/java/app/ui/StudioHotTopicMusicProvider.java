/*
 * Reads studio_preload_hot_topic_music_resource as a boolean through SettingsManager2's primary
 * provider; StudioPreloadFlag.musicValue wraps this function, so reads through that flag perform
 * the lookup once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioHotTopicMusicProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioHotTopicMusicProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().booleanValue(31744, "studio_preload_hot_topic_music_resource", true, false);
    }
}
