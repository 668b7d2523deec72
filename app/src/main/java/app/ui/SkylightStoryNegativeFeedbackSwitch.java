/*
 * Reads a boolean setting through SettingsManager, capturing any throwable as a Kotlin
 * Result.Failure, and returns defaultValue, which is true, when the read failed.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Result;

public final class SkylightStoryNegativeFeedbackSwitch {
    public static final SkylightStoryNegativeFeedbackSwitch INSTANCE = new SkylightStoryNegativeFeedbackSwitch();
    public static final boolean defaultValue;

    static {
        defaultValue = true;
    }

    public static boolean isTrackingEnabled() {
        Object result;
        try {
            // The instance is fetched inside the try, so a failure there is also caught below; the
            // returned object itself is not kept.
            SettingsManager.getInstance().getClass();
            result = SettingsManager.getBooleanValue("skylight_story_negative_feedback_track", true);
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            // The failure wrapper is stored in result so the check below can tell it apart from a
            // real Boolean and substitute the default.
            result = new Result.Failure(throwable);
            Result2.constructor_impl(result);
        }
        // Falls back to the default when reading the setting failed
        Boolean fallback = defaultValue;
        return (Boolean) (Result2.isFailure_impl(result) ? fallback : result);
    }
}
