/*
 * Caches studio_preload_hot_topic_music_resource; isHotTopicMusicPreloadEnabled returns the
 * boolean that StudioHotTopicMusicProvider computes on the first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StudioPreloadFlag {
    public static final Lazy<Boolean> musicValue = LazyKt.lazy(new StudioHotTopicMusicProvider());

    public static final boolean isHotTopicMusicPreloadEnabled() {
        return musicValue.getValue().booleanValue();
    }
}
