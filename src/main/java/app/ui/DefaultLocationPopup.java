/*
 * Fallback location popup that declines everything. Permission and cert checks answer false, while
 * enablement and showability answer true. Collections come back empty. Each show or request call
 * completes its listener or callback at once with a denied or Unknown result, so a caller waiting
 * on it is never left hanging.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bpea.basics.Cert;

import java.util.List;
import java.util.Map;

public class DefaultLocationPopup {
    /**
     * Constant values handed out by getCode and getName.
     */
    public final int code = -999;
    public final String name = "unknown";

    public List<String> getAllowedList() { return EmptyList2.INSTANCE; }

    public Map<String, List<String>> getStatusMap() { return MapUtilsKt.emptyMap(); }
    public List getFilters(){ return EmptyList2.INSTANCE; }
    public int getSlotCount(){ return 0; }

    public int getCode() {return code; }
    public String getName(){ return name;}

    public int getWeight() {return 0;}

    public LocationControlConfigs getDisplayPolicy() {return LocationControlConfigs.DEFAULT;}
    /**
     * Unlike the other list getters this returns null, not an empty list, so callers must check
     * before iterating.
     */
    public List getRules() {return null;}


    public boolean matches(String a, String b) { return false; }
    public boolean isEnabled() { return true; }
    public boolean isAllowed(String str) { return false; }
    public boolean isCertValid(Cert cert) { return false; }
    public boolean isCertGranted(Cert cert) { return false; }
    public boolean shouldSkip() { return false; }
    public boolean isCertExpired(Cert cert) { return false; }
    public boolean isShowable() {return true;}
    public boolean isOverLimit() { return false; }
    public boolean isSilent() { return false; }
    public boolean canShow(Context context) { return false; }
    public boolean canRequest(Context context) { return false; }

    /**
     * Drops every argument, so nothing is stored or reported; logFailure below does the same.
     */
    public void recordResult(String str, String str2, String str3, boolean a, boolean b) {

    }

    public void logFailure(String str, String str2, boolean a, String str4, Integer num) {

    }

    /**
     * Calls the listener synchronously on the current thread, so the listener must not be null.
     */
    public void showInApp(Activity activity, ResultTrackingListener listener) {
        listener.onFinish(PermissionResultFactory.denied(DialogAction.InApp));
    }

    public void showSystem(Activity activity, Cert cert, TrackingPopupListener listener) {
        listener.onFinish(PermissionResultFactory.denied(DialogAction.System));
    }

    public void requestPermission(Activity activity, Cert cert, DialogCallbackBase dialog, final LocationResultCallback2 callback) {
        callback.onResult(ConsentResult.Unknown);
    }
}
