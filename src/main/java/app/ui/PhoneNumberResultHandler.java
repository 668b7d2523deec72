/*
 * Handles the activity result of a phone-number hint request for GetPhoneNumberFragment, reports
 * to the fragment's resultCallback, and dismisses the fragment on every path. Result code -1
 * (Activity.RESULT_OK) with a parsed number reports (number, 0, ""). Result code -1 with no number
 * logs "number_null" and reports ("", 0, ""). Any other code logs "cancel" and reports ("", -7,
 * "cancel").
 */
package app.ui;

import androidx.activity.result.ActivityResult;

import com.ss.android.ugc.aweme.component.phone.GetPhoneNumberFragment;

import java.util.Map;

import kotlin.Pair;

public final class PhoneNumberResultHandler<O> implements ResultListener8 {
    public final GetPhoneNumberFragment fragment;

    @Override // X.ResultListener8
    public final void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        if (activityResult.getResultCode() == -1) {
            String str = null;
            // If init or parsing throws, str stays null, and control falls into the number_null
            // branch instead of propagating the exception.
            try {
                PhoneHintClient.init(this.fragment.hintContext);
                str = PhoneHintParser.getPhoneNumber(activityResult.getData());
            } catch (Exception unused) {
            }
            if (str != null) {
                this.fragment.resultCallback.invoke(str, 0, "");
                // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's
                // state has been saved.
                this.fragment.dismissAllowingStateLoss();
                return;
            }
            Map map = SingletonMapUtils.mapOf(new Pair("result", "number_null"));
            BnplEventLogger.trackEvent("rd_pipo_phone_hint_response", map);
            this.fragment.resultCallback.invoke("", 0, "");
            this.fragment.dismissAllowingStateLoss();
            return;
        }
        Map map2 = SingletonMapUtils.mapOf(new Pair("result", "cancel"));
        BnplEventLogger.trackEvent("rd_pipo_phone_hint_response", map2);
        this.fragment.resultCallback.invoke("", -7, "cancel");
        this.fragment.dismissAllowingStateLoss();
    }

    public PhoneNumberResultHandler(GetPhoneNumberFragment getPhoneNumberFragment) {
        this.fragment = getPhoneNumberFragment;
    }
}
