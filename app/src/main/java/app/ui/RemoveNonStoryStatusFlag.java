/*
 * Zero-argument function that reads the tt_remove_non_story_status boolean from SettingsManager,
 * with false as the setting default.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.internal.Lambda;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class RemoveNonStoryStatusFlag extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        Object result;
        try {
            SettingsManager settingsManager = SettingsManager.getInstance();
            settingsManager.getClass();
            result = SettingsManager.getBoolean("tt_remove_non_story_status", false);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        // Any throwable during the read, including a null SettingsManager instance, yields
        // Boolean.FALSE instead of propagating.
        if (Result2.isFailure_impl(result)) {
            return Boolean.FALSE;
        }
        return result;
    }

    public RemoveNonStoryStatusFlag() {
        // Arity 0 matches Function0.
        super(0);
    }
}
