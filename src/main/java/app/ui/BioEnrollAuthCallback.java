/*
 * Receives biometric prompt outcomes during enrollment and drives the fragment's view model. On
 * success it signs the request's challenge with the Signature carried by the prompt result and
 * hands a BioEnrollResult to the view model. A missing signature or a signing failure goes to the
 * fragment's error path instead. On errors it finishes enrollment, except on lockout, where it may
 * first open the device credential screen. onCanceled sets a flag that notifyError later reads to
 * skip that screen.
 */
package app.ui;

import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollFragment;
import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.security.KeyPair;
import java.security.Signature;
import java.security.SignatureException;

import kotlin.text.Charsets;

public final class BioEnrollAuthCallback extends AuthListener {
    public final BioEnrollFragment fragment;
    public final BioEnrollRequest keys;
    /**
     * Set by onCanceled; once true, a lockout error skips the device unlock screen and finishes
     * enrollment directly.
     */
    public boolean canceled;

    public BioEnrollAuthCallback(BioEnrollFragment fragment, BioEnrollRequest keys) {
        this.fragment = fragment;
        this.keys = keys;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricResult result) {
        Signature signature = null;
        if (result.cryptoObject != null) {
            signature = result.cryptoObject.signature;
        }
        // Without a signature nothing can be signed, so enrollment is reported as an error and the
        // view model never gets a result.
        if (signature == null) {
            GuideLogger.logEvent("bio_ef_user_auth_end", "signature_null", null, null);
            fragment.onEnrollError(null, "signature null", null);
            return;
        } else {
            GuideLogger.logEvent("bio_ef_user_auth_end", "1", null, null);
        }

        BioEnrollViewModel model = fragment.getViewModel();
        String sessionId = keys.sessionId;
        KeyPair keyPair = keys.keyPair;
        String challenge = keys.challenge;

        try {
            // Sign the challenge with the key unlocked by the biometric prompt
            signature.update(challenge.getBytes(Charsets.UTF_8));
            byte[] sigBytes = signature.sign();
            // NO_WRAP keeps the Base64 text on one line with no trailing newline; this string
            // takes the place of the raw challenge in the result.
            String signedChallenge = Base64.encodeToString(sigBytes, Base64.NO_WRAP);
            GuideLogger.logEvent("bio_ef_sign_chlg", "1", null, null);
            model.onChallengeSigned(new BioEnrollResult(sessionId, keyPair, signedChallenge));
        } catch (SignatureException e) {
            GuideLogger.logEvent("bio_ef_sign_chlg", "SignatureException:" + e.getMessage(), null, null);
            // A signing failure ends here, and no result reaches the view model.
            fragment.onEnrollError(null, "sign challenge failed", null);
        }
    }


    @Override
    public final void notifyError(int errorCode) {
        GuideLogger.logEvent("bio_ef_user_auth_end", "errorCode:" + errorCode, null, null);
        String tag = "BioEnrollFragment";
        switch (errorCode) {
            // Codes 13 and 10 are both logged as user cancellation and finish enrollment in the
            // same way.
            case 13:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(tag, "onAuthenticationError user canceled ");
                fragment.getViewModel().finishEnroll(1, false);
                break;
            case 10:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(tag, "onAuthenticationError user canceled ");
                fragment.getViewModel().finishEnroll(1, false);
                break;
            case 7:
            case 9:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(tag, "onAuthenticationError lockout");
                // The device credential screen is tried only when not canceled; each failure below
                // is logged and then falls through to finishEnroll.
                if (!this.canceled) {
                    GuideLogger.logEvent("bio_ulk_dv_req", null, null, null);
                    Context context = fragment.getContext();
                    Object service = context != null ? SystemServiceHelper.getSystemService(context, "keyguard") : null;
                    KeyguardManager kgm = service instanceof KeyguardManager ? (KeyguardManager) service : null;
                    if (kgm != null) {
                        String title = fragment.getString(R.string.msc);
                        Intent intent = kgm.createConfirmDeviceCredentialIntent(title, fragment.getString(R.string.msb));
                        if (intent != null) {
                            try {
                                fragment.unlockDeviceLauncher.launch(intent);
                                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(tag, "launch unlock device intent");
                                // After a successful launch, this break skips finishEnroll, so
                                // enrollment stays open while the unlock screen is shown.
                                break;
                            } catch (ActivityNotFoundException exc) {
                                GuideLogger.logEvent("bio_ulk_dv_rsp", "activity_not_found", null, null);
                            }
                        } else {
                            GuideLogger.logEvent("bio_ulk_dv_rsp", "intent_null", null, null);
                        }
                    } else {
                        GuideLogger.logEvent("bio_ulk_dv_rsp", "keyguard_mgr_null", null, null);
                    }
                }
                // Reached when canceled, or when the keyguard service, the intent or a matching
                // activity is missing.
                fragment.getViewModel().finishEnroll(1, false);
                break;
            // Any other code is logged as a warning and ends enrollment.
            default:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogW(tag, "onAuthenticationError " + errorCode);
                fragment.getViewModel().finishEnroll(1, false);
                break;
        }
    }


    @Override
    public final void onCanceled() {
        this.canceled = true;
    }
}
