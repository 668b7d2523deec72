/*
 * Completion listener for showing a profile activity icon: success and failure each report through
 * BubbleHelper and may log a profile_activity_reward_button_show event with status 0 or 1. On
 * success it can also log an icon-show action, and it marks the shared ProfileIconController as
 * pendingShow. The BooleanHolder is a one-shot flag that decides whether the first completion may
 * stop early.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.ProfileActivityIcon;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileActivityIconCallback implements CompletionListener7 {
    public final ProfileIconController $iconController;
    public final ProfileActivityIcon $iconInfo;
    public final boolean $showMonitor;
    public final BooleanHolder $shownFlag;
    public final boolean $shouldTrack;

    public ProfileActivityIconCallback(ProfileActivityIcon profileActivityIcon, BooleanHolder booleanHolder, ProfileIconController profileIconController, boolean z, boolean z2) {
        this.$iconInfo = profileActivityIcon;
        this.$shownFlag = booleanHolder;
        this.$iconController = profileIconController;
        this.$shouldTrack = z;
        this.$showMonitor = z2;
    }

    @Override
    public final void onComplete() {
        // Amount falls back to -1 when the icon has none; e.g. id 5 with a null amount reports (1,
        // 5, -1, 1, "").
        PendantData pendantData = this.$iconInfo;
        if (pendantData != null) {
            int i = pendantData.id;
            Integer num2 = pendantData.amount;
            int amount = num2 != null ? num2.intValue() : -1;
            BubbleHelper.report(1, i, amount, 1, "");
        }
        BooleanHolder shownFlag = this.$shownFlag;
        // Flag false with pendingShow false sets the flag and runs the rest; flag false with
        // pendingShow true sets the flag and returns right after the report; a set flag skips this
        // check.
        if (!shownFlag.element) {
            shownFlag.element = true;
            if (this.$iconController.pendingShow) {
                return;
            }
        }
        if (this.$shouldTrack && this.$iconController.root != null) {
            PendantData iconData = this.$iconInfo;
            // The show action is logged only when tracking is on, the controller has a root and
            // the icon has a non-empty schema.
            if (iconData != null && iconData.schema != null && iconData.schema.length() > 0) {
                int i = iconData.id;
                HashMap map = new HashMap<>();
                ActionLogger4.logIconShow(i, map, null, null, null, "");
            }
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status", "0");
        } catch (JSONException unused) {
        }
        if (this.$showMonitor) {
            TouchPointBridge touchPointBridge = ActivityStack.INSTANCE.getTouchPointBridge();
            if (touchPointBridge != null) {
                touchPointBridge.logJsonEvent("profile_activity_reward_button_show", jSONObject);
            }
        }
        this.$iconController.pendingShow = true;
    }

    @Override
    public final void onFailed(Throwable th) {
        PendantData pendantData = this.$iconInfo;
        if (pendantData != null) {
            int i = pendantData.id;
            Integer num2 = pendantData.amount;
            int amount = num2 != null ? num2.intValue() : -1;
            BubbleHelper.report(0, i, amount, 1, "");
        }
        // Failure sends the same event with status 1 and leaves pendingShow untouched.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status", "1");
        } catch (JSONException unused) {
        }
        if (this.$showMonitor) {
            TouchPointBridge touchPointBridge = ActivityStack.INSTANCE.getTouchPointBridge();
            if (touchPointBridge != null) {
                touchPointBridge.logJsonEvent("profile_activity_reward_button_show", jSONObject);
            }
        }
    }
}
