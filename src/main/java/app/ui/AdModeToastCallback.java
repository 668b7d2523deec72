/*
 * Writes a chosen ad mode into the stored compliance settings once an EncryptCallback operation
 * finishes, and shows a toast with the result. On success it reads the cached
 * AdPersonalitySettings from SubscriptionCache and rebuilds them with mode in the unified-mode
 * slot. It places the result in the current ComplianceSetting, or in a default one, and saves it
 * through the service from SubscriptionCache. The success toast is shown only after that save. On
 * failure nothing is saved and only a toast is shown, on the activity passed to the constructor.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;

public final class AdModeToastCallback implements EncryptCallback {
    /**
     * Value written into the settings on success; it is not range-checked, so any int is stored as
     * given.
     */
    public final int mode;
    /**
     * Context for both toasts; unlike the other callbacks here, it is fixed at construction rather
     * than looked up when the callback fires.
     */
    public final Activity activity;

    public AdModeToastCallback(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // With nothing in the cache, copy stays null and the saved ComplianceSetting carries null
        // as its ad-personality settings; otherwise every field except the one replaced by mode is
        // passed through from the cached object.
        AdPersonalitySettings adPersonalitySettings = SubscriptionCache.getSettings();
        // The value is stored as the unified mode
        AdPersonalitySettings copy = adPersonalitySettings != null ? adPersonalitySettings.copy(adPersonalitySettings.mode, adPersonalitySettings.needPopUp, adPersonalitySettings.isFollowSystemConfig, adPersonalitySettings.description, adPersonalitySettings.title, adPersonalitySettings.copyWriting, adPersonalitySettings.isShowSettings, adPersonalitySettings.showInterestLabel, adPersonalitySettings.showInterestItemType, adPersonalitySettings.lat, adPersonalitySettings.promptStyle, adPersonalitySettings.isNpUser, mode, adPersonalitySettings.isTeenagerMode, adPersonalitySettings.isNewUser, adPersonalitySettings.PARevisingSwitch, adPersonalitySettings.unifiedModeTextData, adPersonalitySettings.isShowResetEntry, adPersonalitySettings.reset, adPersonalitySettings.isUseBalancePrompt, adPersonalitySettings.isShowAdvertiserSettings, adPersonalitySettings.popUpStyle, adPersonalitySettings.contentType, adPersonalitySettings.abCopyWriting, adPersonalitySettings.subscription, adPersonalitySettings.enableToggleDecoupling, adPersonalitySettings.hitDisconnectAdvExperiment) : null;
        IComplianceSettingsService service = SubscriptionCache.getComplianceSettingsService();
        // Read from the service at call time so every other compliance field passes into the saved
        // copy unchanged; only the ad-personality slot is replaced.
        ComplianceSetting setting = SubscriptionCache.getComplianceSettingsService().getComplianceSetting();
        // With no stored setting, a new ComplianceSetting is built around copy, with zero, false,
        // null, empty-string and empty LinkedHashMap defaults for everything else.
        service.saveComplianceSetting(
            setting != null
            ? setting.copy(setting.blackSetting, setting.enableImpressum, setting.impressumUrl, setting.privacyPolicyUrl, copy, setting.notifyPrivateAccount, setting.forcePrivateAccount, setting.addTermsConsentForRegister, setting.enableTermsConsentPopup, setting.termsConsentInfo, setting.termConsentInfoNewUsers, setting.complianceEncrypt, setting.ageGateInfo, setting.logPb, setting.legalEntityChangeInfo, setting.afSharingBlock, setting.interfaceControlSettingsString, setting.deviceLimitRegisterExpiredTime, setting.privacyHighlightsForTeensLink, setting.privacyHighlightsType, setting.privateAccountPrompt, setting.privateAccountPromptType, setting.isMixedAge, setting.preferenceSettings, setting.ageVerificationAction, setting.notifyParentsWithEmail, setting.ageGraduationScenes, setting.stopAutoPlayTimesThreshold)
            : new ComplianceSetting(null, 0, null, null, copy, 0, false, false, false, null, null, null, null, null, null, false, null, 0L, "", 0, 0, 0, 0, null, false, false, new LinkedHashMap<>(), 0));
        ToastBuilder toastBuilder = new ToastBuilder(activity);
        // Reached only after saveComplianceSetting returns, so a save that throws shows no toast.
        toastBuilder.setMessage(R.string.qaa);
        toastBuilder.show();
    }

    @Override
    public final void onFailure() {
        ToastBuilder toastBuilder = new ToastBuilder(activity);
        // Failure shows R.string.isi instead, and the stored settings stay as they were.
        toastBuilder.setMessage(R.string.isi);
        toastBuilder.show();
    }
}
