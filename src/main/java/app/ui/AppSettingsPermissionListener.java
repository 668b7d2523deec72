/*
 * Dialog button handler that sends the user to this app's system details settings page with
 * startActivityForResult. The request code depends on the permission type, so the result that
 * comes back can be told apart by type. If building or launching the intent throws, the activity
 * given at construction is finished instead.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

public final class AppSettingsPermissionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final AvatarChooserState state;
    public final PermissionType type;

    public AppSettingsPermissionListener(Activity activity, PermissionType permissionType, AvatarChooserState avatarChooserState) {
        this.activity = activity;
        this.type = permissionType;
        this.state = avatarChooserState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("package:");
            Activity activity = this.activity;
            newBuilder.append(activity.getPackageName());
            String build = StringBuilderUtils.build(newBuilder);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", UriProtector.parse(build));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            AvatarChooserState jVar = this.state;
            // The request code is 20001 for PermissionType.UPLOAD_PHOTO and 20002 for every other
            // type. The state object is only null-checked here and is not read.
            int i2;
            if (this.type == PermissionType.UPLOAD_PHOTO) {
                jVar.getClass();
                i2 = 20001;
            } else {
                jVar.getClass();
                i2 = 20002;
            }
            // The router monitor is notified before the intent is handed to IntentLauncher.launch
            // and then to ApiCallHooks.startActivityForResult with the chosen request code.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Activity_startActivityForResult_2");
            IntentLauncher.launch(intent, activity);
            ApiCallHooks.startActivityForResult(i2, activity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi/kqzfRNb7yBVAhTCBZfroCS5OK2zw==", null));
        } catch (Exception unused) {
            // Any exception, from URI parsing through the launch, ends with the activity being
            // finished.
            DialogUtils5.finish(this.activity);
        }
    }
}
