/*
 * Opens an app page in the Play Store app with a VIEW intent bound to the com.android.vending
 * package. The intent carries the overlay flag and the caller's package name as extras. It
 * resolves an Activity from the context or, failing that, from the top scene host, and starts the
 * intent only when an Activity is found. Referrer events are tracked when the attempt starts, on
 * success and on failure.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

import kotlin.Unit;

public final class GooglePlayOpener {
    public static final GooglePlayOpener INSTANCE = new GooglePlayOpener();

    /**
     * The str argument is placed after id= in the Play URL, and z is sent as the overlay extra.
     */
    public static void openGooglePlay(Context context, String str, boolean z) {
        String packageName = context.getPackageName();
        String url = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://play.google.com/d?id=").append(str));
        DeeplinkTracker.trackReferrerEvent("shortcut_open_gp");
        Object result;
        try {
            Activity activity;
            // Falls back to the top host's activity when the context resolves to none; activity
            // stays null if neither source has one.
            if (ActivityResolver.findActivity(context) == null) {
                ScenePageHost host = ActivityStack2.topHost();
                if (host != null) {
                    Activity hostActivity = host.getActivity();
                    if (hostActivity != null) {
                        activity = ActivityResolver.findActivity(hostActivity);
                    } else {
                        activity = null;
                    }
                } else {
                    activity = null;
                }
            } else {
                activity = ActivityResolver.findActivity(context);
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage("com.android.vending");
            intent.setData(UriProtector.parse(url));
            intent.putExtra("overlay", z);
            intent.putExtra("callerId", packageName);
            if (activity != null) {
                RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Activity_startActivityForResult_2");
                IntentLauncher.prepare(intent, activity);
                // Started with request code 0 only after router monitoring and IntentLauncher have
                // seen the intent.
                ApiCallHooks.startActivityForResult(0, activity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+vLYzG0yA0HpWX1EK2AxN9ZlY7z3P4j+1iBxnCpgR3FyCfsQ8=", null));
            }
            DeeplinkTracker.trackReferrerEvent("shortcut_open_gp_success");
            result = Unit.INSTANCE;
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        if (Result.exceptionOrNull_impl(result) != null) {
            DeeplinkTracker.trackReferrerEvent("shortcut_open_gp_failed");
        }
    }
}
