/*
 * Callback for a user-info request that decides whether to go on offering the save-login-info
 * popup, based on how many days old the account is. Every path that stops calls onDecline and
 * clears DialogFlag2.isChecking. Only an account older than the configured new-user exemption is
 * passed on to DialogFlag2.proceedAfterUserCheck, with both callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.settings.SaveLoginInfoPopupFrequencyModel;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class NewUserExemptionCallback extends PopupCallbackBase {
    public final Function0<Unit> onDecline;
    public final Function0<Unit> onAccept;
    public final String target;

    public NewUserExemptionCallback(String str, Function0 function0, Function0 function02) {
        this.onDecline = function0;
        this.target = str;
        this.onAccept = function02;
    }

    @Override
    public final void onError(ApiResponse2 apiResponse2, int i) {
        this.onDecline.invoke();
        DialogFlag2.isChecking = false;
    }

    @Override
    public final void onSuccess(ApiResponse2 apiResponse2) {
        long j;
        LoginResponse3 loginResponse = (LoginResponse3) apiResponse2;
        // A null response counts as a decline, so the checking flag never stays set.
        if (loginResponse == null) {
            this.onDecline.invoke();
            DialogFlag2.isChecking = false;
            return;
        }
        AccountConfig accountConfig = loginResponse.userInfo;
        if (accountConfig != null) {
            JSONObject jSONObject = accountConfig.rawJson;
            j = -1;
            if (jSONObject != null) {
                // user_create_time is read in epoch seconds, and -1 stands for a missing or
                // non-numeric value.
                int optInt = jSONObject.optInt("user_create_time", (int) -1);
                if (optInt > 0) {
                    // A positive timestamp becomes an epoch day, so 86400 seconds becomes day 1.
                    // Zero or negative values are kept as they are.
                    j = TimeUnit.SECONDS.toDays((long) optInt);
                } else {
                    j = (long) optInt;
                }
            }
        } else {
            j = -1;
        }
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        SaveLoginInfoPopupFrequencyModel frequencyModel = SaveLoginInfoFrequency.getFrequencyModel();
        // Without a usable creation day, or with no userInfo at all, the popup is declined.
        if (j < 0) {
            this.onDecline.invoke();
            DialogFlag2.isChecking = false;
            return;
        }
        AccountConfig accountConfig2 = loginResponse.userInfo;
        if (accountConfig2 != null) {
            // The account status is normalized and pushed to AccountConfigProvider before the age
            // check, so it is updated even when the popup is then declined.
            AccountConfigProvider.update(ViewUtils5.normalize(accountConfig2.status));
        }
        // Age is today's epoch day minus the creation day. For example, created on day 19000 and
        // checked on day 19005 gives 5, which is declined under an exemption of 7 but proceeds
        // under 3.
        if (days - j <= ((long) frequencyModel.new_user_exemption)) {
            this.onDecline.invoke();
            DialogFlag2.isChecking = false;
            return;
        }
        DialogFlag2.INSTANCE.getClass();
        String str = this.target;
        Function0<Unit> function0 = this.onAccept;
        Function0<Unit> function02 = this.onDecline;
        DialogFlag2.proceedAfterUserCheck(str, function0, function02);
    }
}
