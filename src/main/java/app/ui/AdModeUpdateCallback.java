/*
 * Stores a new value in the mode field of the cached ad-personality settings when an
 * EncryptCallback operation succeeds. It reads the settings from SubscriptionCache and rebuilds
 * them with mode as the first copy argument, leaving unifiedMode as cached. It wraps them in the
 * current or a default ComplianceSetting and saves through the SubscriptionCache service. Toasts
 * go to ActivityProvider.getCurrentActivity(), so with no current activity the save still happens
 * but nothing is shown.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;

public final class AdModeUpdateCallback implements EncryptCallback {
    /**
     * Replaces the settings' mode field on success; any int is stored as given.
     */
    public final int mode;

    public AdModeUpdateCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSuccess() {
        AdPersonalitySettings adPersonalitySettings = SubscriptionCache.getSettings();
        // mode fills the first argument, and unifiedMode and every other field come from the
        // cached settings; a null cache gives a null copy, which is still saved inside the
        // ComplianceSetting.
        AdPersonalitySettings copy = adPersonalitySettings != null ? adPersonalitySettings.copy(mode, adPersonalitySettings.needPopUp, adPersonalitySettings.isFollowSystemConfig, adPersonalitySettings.description, adPersonalitySettings.title, adPersonalitySettings.copyWriting, adPersonalitySettings.isShowSettings, adPersonalitySettings.showInterestLabel, adPersonalitySettings.showInterestItemType, adPersonalitySettings.lat, adPersonalitySettings.promptStyle, adPersonalitySettings.isNpUser, adPersonalitySettings.unifiedMode, adPersonalitySettings.isTeenagerMode, adPersonalitySettings.isNewUser, adPersonalitySettings.PARevisingSwitch, adPersonalitySettings.unifiedModeTextData, adPersonalitySettings.isShowResetEntry, adPersonalitySettings.reset, adPersonalitySettings.isUseBalancePrompt, adPersonalitySettings.isShowAdvertiserSettings, adPersonalitySettings.popUpStyle, adPersonalitySettings.contentType, adPersonalitySettings.abCopyWriting, adPersonalitySettings.subscription, adPersonalitySettings.enableToggleDecoupling, adPersonalitySettings.hitDisconnectAdvExperiment) : null;
        IComplianceSettingsService service = SubscriptionCache.getComplianceSettingsService();
        // Fetched at call time so all unrelated compliance fields pass through into the saved
        // copy; a null result falls back to a default ComplianceSetting holding only copy.
        ComplianceSetting setting = SubscriptionCache.getComplianceSettingsService().getComplianceSetting();
        service.saveComplianceSetting(
            setting != null
            ? setting.copy(setting.blackSetting, setting.enableImpressum, setting.impressumUrl, setting.privacyPolicyUrl, copy, setting.notifyPrivateAccount, setting.forcePrivateAccount, setting.addTermsConsentForRegister, setting.enableTermsConsentPopup, setting.termsConsentInfo, setting.termConsentInfoNewUsers, setting.complianceEncrypt, setting.ageGateInfo, setting.logPb, setting.legalEntityChangeInfo, setting.afSharingBlock, setting.interfaceControlSettingsString, setting.deviceLimitRegisterExpiredTime, setting.privacyHighlightsForTeensLink, setting.privacyHighlightsType, setting.privateAccountPrompt, setting.privateAccountPromptType, setting.isMixedAge, setting.preferenceSettings, setting.ageVerificationAction, setting.notifyParentsWithEmail, setting.ageGraduationScenes, setting.stopAutoPlayTimesThreshold)
            : new ComplianceSetting(null, 0, null, null, copy, 0, false, false, false, null, null, null, null, null, null, false, null, 0L, "", 0, 0, 0, 0, null, false, false, new LinkedHashMap<>(), 0));
        // Looked up when the callback fires rather than held, so the toast appears on whichever
        // activity is current at that moment.
        Activity activity = ActivityProvider.getCurrentActivity();
        // A null activity skips only the toast, because the save above has already run.
        if (activity != null) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setMessage(R.string.qaa);
            toastBuilder.show();
        }
    }

    @Override
    public final void onFailure() {
        // Failure saves nothing; it only shows R.string.isi when there is a current activity.
        Activity activity = ActivityProvider.getCurrentActivity();
        if (activity != null) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setMessage(R.string.isi);
            toastBuilder.show();
        }
    }
}
