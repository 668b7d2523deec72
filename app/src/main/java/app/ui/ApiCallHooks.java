package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.text.Editable;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The privacy hooks that guarded API calls go through, each with the token of the call
 * (EncodedText). No privacy rules run here, so each call goes straight to the API.
 */
public final class ApiCallHooks {
    private ApiCallHooks() {
    }

    public static Editable getEditTextText(EditText editText, EncodedText token) {
        return editText.getText();
    }

    public static Object invokeReflective(Method method, Object receiver, Object[] args, EncodedText token) throws Exception {
        return method.invoke(receiver, args);
    }

    public static List<ResolveInfo> queryIntentActivities(PackageManager packageManager, Intent intent, int flags, EncodedText token) {
        return packageManager.queryIntentActivities(intent, flags);
    }

    public static void requestActivityPermissions(Activity activity, String[] permissions, int requestCode, EncodedText token) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static Display getDefaultDisplay(WindowManager windowManager, EncodedText token) {
        return windowManager.getDefaultDisplay();
    }

    public static Display hookWindowManager(WindowManager windowManager, EncodedText token) {
        return getDefaultDisplay(windowManager, token);
    }

    public static long getLongProperty(BatteryManager batteryManager, int id, EncodedText token) {
        return batteryManager.getLongProperty(id);
    }

    public static void startActivityForResult(int requestCode, Activity activity, Intent intent, EncodedText token) {
        activity.startActivityForResult(intent, requestCode);
    }
}
