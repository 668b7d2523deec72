/*
 * Launches the phone-hint picker from the PendingIntent result through the fragment's launcher and
 * tracks success or launch failure. On failure it also reports to the fragment's callback with an
 * empty number, code -5 and the failure text, then dismisses the fragment, so the caller always
 * gets an answer when the launch fails.
 */
package app.ui;

import android.app.PendingIntent;

import com.ss.android.ugc.aweme.component.phone.GetPhoneNumberFragment;

import kotlin.Pair;

public final class PhoneHintGetFragmentCallback<TResult> implements ResultCallback49 {
    @Override
    public final void onSuccess(Object result) {
        try {
            this.fragment
                    .phoneHintLauncher
                    .launch(new IntentSenderHolder(((PendingIntent) result).getIntentSender()).buildRequest());
            BnplEventLogger.INSTANCE.trackEvent(
                    "rd_pipo_phone_hint_request", MapHelpers.mapOf(new Pair<String, String>("result", "success")));
        } catch (Exception err) {
            BnplEventLogger.INSTANCE.trackEvent(
                    "rd_pipo_phone_hint_request",
                    MapHelpers.mapOf(
                            new Pair<String, String>(
                                    "result", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("launch_fail_").append(
                                            err.getMessage() != null ? err.getMessage() : "")))));
            // For an exception message "denied", the callback receives ("", -5,
            // "launch_fail_denied"), and a null message gives just "launch_fail_".
            this
                    .fragment
                    .callback
                    .invoke("", Integer.valueOf(-5), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("launch_fail_").append(err.getMessage() != null ? err.getMessage() : "")));
            // The state-loss-tolerant dismissal lets this run even after the fragment's state has
            // been saved.
            this.fragment.dismissAllowingStateLoss();
        }
    }

    public final GetPhoneNumberFragment fragment;

    public PhoneHintGetFragmentCallback(GetPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }
}
