package app.ui;

import kotlin.Lazy;

public final class StudioPreloadFlag {
    public static final Lazy<Boolean> musicValue = LazyFactory2.lazy(new StudioHotTopicMusicProvider());

    public static final boolean isHotTopicMusicPreloadEnabled() {
        // Unboxes musicValue with no further condition.
        return musicValue.getValue().booleanValue();
    }
}
