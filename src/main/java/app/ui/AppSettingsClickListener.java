/*
 * Dialog button handler that logs a go-to-settings event with its entry source and then opens the
 * system app-details settings screen for the host activity's own package in a new task. Any
 * exception from logging or launching is swallowed, so the click never propagates a failure.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final HostActivity activity;

    /**
     * Source label sent as enter_from in the tracking event.
     */
    public final String enterFrom;

    public AppSettingsClickListener(HostActivity activity, String str) {
        this.enterFrom = str;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            SocialAvatarEventLogger sid = SocialAvatarEventLogger.instance;
            String str = this.enterFrom;
            sid.getClass();
            ParamsBuilder f = new ParamsBuilder();
            f.putSanitized("enter_from", str);
            f.putSanitized("shoot_way", "social_avatar");
            EventTracker43.trackEventAll("go_to_setting_action", f.params);
            // Builds a package: URI such as package:com.example.app, which is how
            // APPLICATION_DETAILS_SETTINGS selects the app to show.
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("package:");
            HostActivity hostActivity = activity;
            newBuilder.append(hostActivity.getPackageName());
            String build = StringBuilderUtils.build(newBuilder);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", UriProtector.parse(build));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            // The router monitor is notified first, and then the intent is passed to
            // IntentLauncher.launch and to ApiCallHooks.startFragmentActivity, in that order.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(hostActivity, intent, "Context_startActivity_1");
            IntentLauncher.launch(intent, hostActivity);
            ApiCallHooks.startFragmentActivity(hostActivity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDjeIgyOYPRq+Bn4TuWF+TKSJEJww0X3nPT9xc8d3eWtPJ/8Wi", null));
        } catch (Exception unused) {
        }
    }
}
