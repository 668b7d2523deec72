/*
 * Runs a caller-supplied action for the live photo middle activity and then, if the activity stack
 * reports no top and no resumed activity, starts the main page from that activity. The main intent
 * is reported to the router monitor, prepared by IntentLauncher and then launched through
 * ApiCallHooks.startActivity, in that order.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoMiddleActivity;

import kotlin.jvm.functions.Function0;

public final class AiLivePhotoLauncher {
    public static final int DEFAULT_VALUE = 0;

    public static final void invokeAndOpenMain(AILivePhotoMiddleActivity aILivePhotoMiddleActivity, Function0 function0) {
        // The action always runs first, whether or not the main page is opened afterwards, so the
        // stack check sees the state left after it.
        function0.invoke();
        // Only open the main page when no other activity is left
        if (ActivityStack2.getTopActivity() != null || ActivityStack2.getResumedActivity() != null) {
            return;
        }
        // The middle activity is the context for both the intent and the launch.
        Intent intent = ActivityProvider2.buildMainIntent(aILivePhotoMiddleActivity);
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(aILivePhotoMiddleActivity, intent, "Context_startActivity_1");
        IntentLauncher.prepare(intent, aILivePhotoMiddleActivity);
        ApiCallHooks.startActivity(aILivePhotoMiddleActivity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6S6ZpzBzjZpGDlHrqJcl8/bMCE7OXqfKqgqGGcljUr6iYcXEjo/eK2xBNGx", null));
    }
}
