/*
 * Returns the push settings value from the settings manager as text, or the default when the
 * lookup gives null or throws. The default is one shared static instance.
 */
package app.ui;

import kotlin.Result;
import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.k;
import com.google.gson.n;

public final class PushSdkSettings {
    public static final n defaultSettings = new n();

    public static final String getSettingsJson() {
        Object object;
        try {
            SettingsManager manager = SettingsManager.getInstance();
            object = defaultSettings;
            // The default is passed in as the fallback, and a null from the manager still keeps
            // the default.
            n settings = (n)manager.getValue("push_sdk_overwrite_settings", n.class, object);
            if (settings != null) {
                object = settings;
            }
            Result2.constructor_impl(object);
        }
        catch (Throwable throwable) {
            object = new Result.Failure(throwable);
            Result2.constructor_impl(object);
        }
        // a failed lookup falls back to the default settings
        k element = (k)(Result2.isFailure_impl(object) ? null : object);
        // The value's toString is the returned text, so an empty default yields the default's own
        // string form.
        return (element == null ? defaultSettings : element).toString();
    }
}
