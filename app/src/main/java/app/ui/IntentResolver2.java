/*
 * Checks whether any activity can handle an intent, so that callers launch only intents that
 * resolve.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

public final class IntentResolver2 {
    public static final IntentResolver2 INSTANCE = new IntentResolver2();

    public static boolean canResolveIntent(Context context, Intent intent) {
        // Only activities that match the default category are queried, through the hooked query
        // wrapper; an empty result list gives false.
        List resolveInfos = ApiCallHooks.queryIntentActivities(context.getPackageManager(), intent, PackageManager.MATCH_DEFAULT_ONLY, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAySYi7ObkRlGmbAkXVue007M=", null));
        return resolveInfos.size() > 0;
    }
}
