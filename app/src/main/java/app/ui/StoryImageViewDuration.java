/*
 * Reads the story image no-music view duration setting, with a default of 10, and scales it by
 * 1000; if the read throws, 10 is used instead.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Result;

public final class StoryImageViewDuration {
    public static final long getStoryImageNoMusicViewDuration() {
        Object result;
        try {
            SettingsManager.getInstance().getClass();
            result = SettingsManager.getIntValue("story_image_no_music_view_duration", 10);
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new Result.Failure(t);
            Result2.constructor_impl(result);
        }
        // Fall back to the default of 10 seconds when the setting cannot be read
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            result = 10;
        }
        // A stored 15 becomes 15000, and the fallback 10 becomes 10000.
        return ((Number) result).longValue() * 1000L;
    }
}
