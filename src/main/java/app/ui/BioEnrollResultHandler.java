/*
 * Handles the result of an activity launched during biometric enrollment. On success with a
 * resolvable host activity, it starts biometric verification through the fragment's view model.
 * Every other outcome logs a reason under bio_ulk_dv_rsp and ends enrollment with finishEnroll(1,
 * false).
 */
package app.ui;

import android.content.Context;

import androidx.activity.result.ActivityResult;

import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollFragment;

/**
 * The type parameter O is declared but not referenced in the body.
 */
public final class BioEnrollResultHandler<O> implements ResultListener {
    public final BioEnrollFragment fragment;

    public BioEnrollResultHandler(BioEnrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is cast to ActivityResult without a check, so callers must pass that type.
        BioEnrollFragment fragment = this.fragment;
        // -1 is Activity.RESULT_OK
        if (((ActivityResult) result).getResultCode() == -1) {
            Context context = fragment.getContext();
            // A missing context is treated like a missing activity, so both take the
            // activity_null_after_success path.
            HostActivity activity = context != null ? ActivityResolver.findActivity(context) : null;
            if (activity != null) {
                GuideLogger.log("bio_ulk_dv_rsp", "1", null, null);
                fragment.getViewModel().startBiometricVerification(activity);
                // Returning here is what keeps a successful verification start from also reaching
                // finishEnroll below.
                return;
            }
            GuideLogger.log("bio_ulk_dv_rsp", "activity_null_after_success", null, null);
        } else {
            GuideLogger.log("bio_ulk_dv_rsp", "0", null, null);
        }
        // Reached both for a non-OK result code and for OK without an activity.
        fragment.getViewModel().finishEnroll(1, false);
    }
}
