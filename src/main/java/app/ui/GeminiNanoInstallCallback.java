/*
 * Tracks the outcome of a dynamic feature load as a gemini_nano_df event with the package name and
 * a success value. On success, it first installs splits into the stored context.
 */
package app.ui;

import android.content.Context;

import kotlin.Pair;

import splitinstall.SplitInstaller;

public final class GeminiNanoInstallCallback implements DfLoadCallback {
    public final Context context;

    public GeminiNanoInstallCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onFailure(int i, String str, boolean z) {
        // A null package name is sent as an empty string, and the failure code is sent as text
        // under reason.
        EventTracker.trackEventAll("gemini_nano_df", MapUtilsKt.mapOfPairs(new Pair("packageName", str == null ? "" : str), new Pair("success", "false"), new Pair("reason", String.valueOf(i))));
    }

    @Override
    public final void onSuccess(String str, boolean z) {
        SplitInstaller.install(this.context);
        EventTracker.trackEventAll("gemini_nano_df", MapUtilsKt.mapOfPairs(new Pair("packageName", str == null ? "" : str), new Pair("success", "true")));
    }
}
