/*
 * Receives biometric prompt outcomes for the verification fragment and updates its view model. On
 * success it pairs the challenge with the prompt's Signature, updates the UI state with a
 * compare-and-set loop, and starts the submission on the IO dispatcher in the view model's scope.
 * Each error is tracked and stored as lastErrorCode. It then either fails verification or, for the
 * code logged as a negative button click, posts a one-shot flag into the UI state.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.verify.bio.BioVerifyFragment;
import com.ss.android.ugc.aweme.verify.bio.BioVerifyViewModel;

import java.security.Signature;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Biometric authentication callback handler.
 * Handles authentication success, errors, and user interactions during bio verification flow.
 */
public final class BioVerifyCallback extends AuthListener {

    public final BioVerifyFragment fragment;
    public final KeyPairChallenge keys;

    public BioVerifyCallback(BioVerifyFragment fragment, KeyPairChallenge keys) {
        this.fragment = fragment;
        this.keys = keys;
    }

    /**
     * Handle authentication success
     * @param result Authentication result containing the signature
     */
    @Override
    public final void onAuthenticationSucceeded(BiometricResult result) {
        // The click is tracked as a success before the signature is checked, so it is logged even
        // when verification then fails.
        fragment.getEventTracker().logEvent("fp_sdk_bnpl_idc_click", "success");

        Signature signature = null;
        if (result.cryptoObject != null) {
            signature = result.cryptoObject.signature;
        }

        if (signature == null) {
            GuideLogger.logEvent("bio_vf_sig_rsp", "signature_null", null, null);
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogW("BioVerifyFragment", "onAuthenticationSucceeded signature null");
            fragment.getViewModel().onVerifyFailed();
            return;
        }

        // Signature obtained, proceed with verification
        GuideLogger.logEvent("bio_vf_sig_rsp", "1", null, null);
        BioVerifyViewModel model = fragment.getViewModel();
        // Unlike enrollment, nothing is signed here; the Signature object itself goes along with
        // the challenge to the submit step.
        SignedChallenge verifyData = new SignedChallenge(keys.tag, signature);
        StateFlow2 uiState = model.uiState;
        Object oldValue;
        BioVerifyUiState oldState;
        BioVerifyUiState newState;
        // Retries until compareAndSet wins, so a state change made between the read and the write
        // is recomputed on the newer value instead of being overwritten. The copy puts true in its
        // fifth slot.
        do {
            oldValue = uiState.getValue();
            oldState = (BioVerifyUiState) oldValue;
            newState = BioVerifyUiState.copy(oldState, null, null, null,
                null, true, null, 47);
        } while (!uiState.compareAndSet(oldValue, newState));
        // viewModelScope ties the submission to the view model's lifetime and cancels it when the
        // view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(model);
        CoroutineContext ioContext = Dispatchers2.IO;
        CoroutineLauncher4.launch(scope, ioContext, null, new BioVerifySubmitLambda(verifyData, model, null), 2);
    }

    /**
     * Handle authentication errors
     * @param errorCode Error code from biometric authentication
     */
    @Override
    public final void notifyError(int errorCode) {
        GuideLogger.logEvent("bio_vf_sig_rsp", "errorCode:" + errorCode, null, null);
        fragment.getEventTracker().logEvent("fp_sdk_bnpl_idc_click", "err:" + errorCode);
        // Stored before the switch, so every error path, including 13, leaves the code on the view
        // model.
        fragment.getViewModel().lastErrorCode = String.valueOf(errorCode);

        String tag = "BioVerifyFragment";

        switch (errorCode) {
            // Codes 7, 9 and 10 and any unlisted code all end in onVerifyFailed; only the log text
            // differs.
            case 7:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(tag, "onAuthenticationError lockout");
                fragment.getViewModel().onVerifyFailed();
                break;
            case 9:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(tag, "onAuthenticationError lockout");
                fragment.getViewModel().onVerifyFailed();
                break;
            case 10:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(tag, "onAuthenticationError user canceled");
                fragment.getViewModel().onVerifyFailed();
                break;
            // Code 13 does not fail verification. It wraps TRUE in a OnceValue, whose consumeOnce
            // runs its function only on the first call, and passes false in the fifth slot.
            case 13:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(tag, "onAuthenticationError negative button clicked ");
                StateFlow2 uiState = fragment.getViewModel().uiState;
                Object oldValue;
                BioVerifyUiState oldState;
                BioVerifyUiState newState;
                do {
                    oldValue = uiState.getValue();
                    oldState = (BioVerifyUiState) oldValue;
                    Boolean True = Boolean.TRUE;
                    OnceValue<Boolean> onceValue = new OnceValue<>(True);
                    newState = BioVerifyUiState.copy(oldState, onceValue, null, null,
                        null, false, null, 62);
                } while (!uiState.compareAndSet(oldValue, newState));
                break;
            default:
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE(tag, "onAuthenticationError " + errorCode);
                fragment.getViewModel().onVerifyFailed();
                break;
        }
    }
}
