/*
 * Handles the result of a safe-environment check for the account-management activity and picks the
 * next screen for a binding change. A successful response with error code 0 or 2029 is packed into
 * a Bundle with the enter method, safety flag, passport ticket and eligible verification methods.
 * Two values then decide the route: whether the environment is safe and whether a two-step way
 * exists. Other outcomes show an error toast unless the code is 2135. Both branches finish by
 * posting runnable code 146 on the UI thread.
 */
package app.ui;

import runnables.ActivityRunnable;
import runnables.BundleActivityRunnable;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.model.SafeEnvData;
import com.ss.android.ugc.aweme.account.model.SafeEnvV2Response;
import com.ss.android.ugc.aweme.account.model.VerificationMethodType;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class AttemptChangeBindingsContinuation implements TaskContinuation {
    public final I18nSettingManageMyAccountActivity activity;
    public final boolean changing;

    public AttemptChangeBindingsContinuation(I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity, boolean z) {
        this.activity = i18nSettingManageMyAccountActivity;
        this.changing = z;
    }

    @Override // app.ui.TaskContinuation
    public final Object then(TaskExecutor9 task) {
        I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity = this.activity;
        // changing is passed to hasVerifyWay and every routing call, while the bundle's
        // is_changing is set to true on every path.
        boolean z = this.changing;
        String str = I18nSettingManageMyAccountActivity._pnsPageId;
        // The single return at the end keeps this begin paired with the end call on every normal
        // path.
        TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.attemptChangeBindings$1L");
        // A response counts as usable only if the task succeeded, data is present and the error
        // code is 0 or 2029; any other code, such as 1, falls to the toast branch.
        if (MainThreadExecutor3.isSuccessful(task) && ((SafeEnvV2Response) task.getResult()).data != null && (((SafeEnvV2Response) task.getResult()).data.errorCode == 0 || ((SafeEnvV2Response) task.getResult()).data.errorCode == 2029)) {
            SafeEnvData safeEnvData = ((SafeEnvV2Response) task.getResult()).data;
            boolean hasVerifyWay = I18nSettingManageMyAccountActivity.hasVerifyWay(safeEnvData.twoStepVerifyWays, z);
            boolean safe = safeEnvData.safe;
            Bundle bundle = new Bundle();
            ViewUtils5.putString("enter_method", "normal", bundle);
            bundle.putBoolean("is_safe_env", safe);
            ViewUtils5.putString("passport_ticket", safeEnvData.passportTicket, bundle);
            bundle.putBoolean("is_changing", true);
            ArrayList<VerificationMethodType> arrayList = new ArrayList<>();
            // When eligibleVerificationMethods is null the list stays empty, and the callees still
            // receive it.
            if (safeEnvData.eligibleVerificationMethods != null) {
                arrayList.addAll(safeEnvData.getVerificationMethods());
            }
            // Routing table: safe with a way shows the dialog with true; safe without a way posts
            // runnable 45 when changing or 44 otherwise; unsafe with a way shows the dialog with
            // false; unsafe without a way calls routeToVerification.
            if (safe) {
                if (hasVerifyWay) {
                    i18nSettingManageMyAccountActivity.showVerificationDialog(z, true, arrayList, bundle);
                } else if (z) {
                    i18nSettingManageMyAccountActivity.runOnUiThread(new BundleActivityRunnable(bundle, i18nSettingManageMyAccountActivity, 45));
                } else {
                    i18nSettingManageMyAccountActivity.runOnUiThread(new BundleActivityRunnable(bundle, i18nSettingManageMyAccountActivity, 44));
                }
            } else if (hasVerifyWay) {
                i18nSettingManageMyAccountActivity.showVerificationDialog(z, false, arrayList, bundle);
            } else {
                i18nSettingManageMyAccountActivity.routeToVerification(z, arrayList, bundle);
            }
        } else {
            // A missing response or missing data also gets the error toast
            SafeEnvV2Response response = (SafeEnvV2Response) task.getResult();
            // Only code 2135 suppresses the toast, so a failed task whose response carries 2135
            // stays silent.
            if (response == null || response.data == null || response.data.errorCode != 2135) {
                ToastBuilder6 toastBuilder6 = new ToastBuilder6(i18nSettingManageMyAccountActivity);
                toastBuilder6.setTextRes(R.string.jaf);
                toastBuilder6.show();
            }
        }
        // Runs after either branch, so code 146 is posted whether routing went ahead or a toast
        // was shown.
        i18nSettingManageMyAccountActivity.runOnUiThread(new ActivityRunnable((Object) i18nSettingManageMyAccountActivity, 146));
        TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.attemptChangeBindings$1L");
        return null;
    }
}
