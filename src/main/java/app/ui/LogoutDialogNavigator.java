package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.login.ui.LogoutDialogActivity;

/**
 * Navigates to {@code LogoutDialogActivity}.
 */
public final class LogoutDialogNavigator {

    /**
     * Starts {@code LogoutDialogActivity} from an arbitrary context.
     *
     * @param context  calling context
     * @param extras   extras passed to the activity
     */
    public static void openLogoutDialog(Context context, Bundle extras) {
        Intent intent = new Intent(context, LogoutDialogActivity.class);
        // Extras are copied first, so the dispatched intent already carries them.
        intent.putExtras(extras);
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(
                context, intent, "Context_startActivity_1");
        // Prepared after the monitor dispatch and before the start call, matching the other
        // navigators.
        IntentLauncher.prepare(intent, context);
        ApiCallHooks.startActivity(context, intent,
                new EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOanZJbAkiciO1JSZe7wk//CbeAllIylmv8rNjjy",
                        null));
    }
}
