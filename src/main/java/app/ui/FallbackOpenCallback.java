/*
 * Reports the result of an open attempt with the pid from params and the stored source. On failure
 * it also falls back to opening the app through OneLinkOpenStrategy.
 */
package app.ui;

import android.app.Activity;

import java.util.Map;

public final class FallbackOpenCallback implements OpenCallback2 {
    public final String source;
    public final Activity activity;
    public final Map<String, String> params;

    public FallbackOpenCallback(Activity activity, String str, Map<String, String> map) {
        this.params = map;
        this.source = str;
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        Lemon8Tracker tracker = Lemon8Tracker.INSTANCE;
        // A missing pid is reported as an empty string.
        String str = this.params.get("pid");
        if (str == null) {
            str = "";
        }
        String str2 = this.source;
        tracker.getClass();
        // The failure is tracked before the fallback open, with the reason open_error.
        Lemon8Tracker.trackShowResult("failure", str, "open_error", str2);
        new OneLinkOpenStrategy();
        OneLinkOpenStrategy.openLemon8App(this.activity, this.params);
    }

    @Override
    public final void onSuccess() {
        Lemon8Tracker tracker = Lemon8Tracker.INSTANCE;
        String str = this.params.get("pid");
        if (str == null) {
            str = "";
        }
        String str2 = this.source;
        tracker.getClass();
        // Success carries no reason.
        Lemon8Tracker.trackShowResult("success", str, null, str2);
    }
}
