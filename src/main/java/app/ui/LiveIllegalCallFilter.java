/*
 * Decides whether a caught Throwable should be ignored by searching the text of its full stack
 * trace for known names.
 */
package app.ui;

import android.util.Log;

import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastSingleActivityIllegalMethodCallWhiteList;

import kotlin.text.StringsKt;

public final class LiveIllegalCallFilter implements ExceptionFilter2 {
    public static final LiveIllegalCallFilter INSTANCE = new LiveIllegalCallFilter();

    @Override
    public boolean shouldIgnore(Throwable throwable) {
        String stackTrace = Log.getStackTraceString(throwable);

        // Traces mentioning both of these names are always ignored, before the white list is
        // consulted.
        if (StringsKt.contains(stackTrace, "ActivityThread", false)
                && StringsKt.contains(stackTrace, "handleRequestAssistContextExtras", false)) {
            return true;
        }

        // Each white list entry is matched as a case-sensitive substring, and the first match
        // decides the result; when no entry matches, the throwable is not ignored.
        for (String whiteListItem : LiveBroadcastSingleActivityIllegalMethodCallWhiteList.getWhiteList()) {
            if (StringsKt.contains(stackTrace, whiteListItem, false)) {
                return whiteListItem != null;
            }
        }

        return false;
    }
}
