/*
 * Turns a successful phone-hint request into a launch: the returned PendingIntent's sender is
 * wrapped in an IntentSenderRequest and started through the fragment's launcher. The outcome is
 * tracked as "success", or as "launch_fail_" plus the exception message. On failure this class
 * only records the event.
 */
package app.ui;

import android.app.PendingIntent;

import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment;

import kotlin.Pair;

public final class PhoneHintFragmentCallback<TResult> implements ResultCallback49 {
    @Override
    public final void onSuccess(Object result) {
        try {
            // A result that is not a PendingIntent throws a ClassCastException here and takes the
            // failure branch.
            this.fragment.phoneHintLauncher.launch(new IntentSenderHolder(((PendingIntent) result).getIntentSender()).buildRequest());
            BnplEventLogger.INSTANCE.trackEvent(
                    "rd_pipo_phone_hint_request", MapHelpers.mapOf(new Pair<String, String>("result", "success")));
        } catch (Exception err) {
            // A null exception message leaves the tracked value as just "launch_fail_".
            BnplEventLogger.INSTANCE.trackEvent(
                    "rd_pipo_phone_hint_request",
                    MapHelpers.mapOf(
                            new Pair<String, String>("result", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("launch_fail_").append(err.getMessage() != null ? err.getMessage() : "")))));
        }
    }

    public final PhoneNumberFragment fragment;

    public PhoneHintFragmentCallback(PhoneNumberFragment fragment) {
        this.fragment = fragment;
    }
}
