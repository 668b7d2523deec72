/*
 * Applies a personalization mode choice for PersonalizationViewModel once an EncryptCallback
 * operation finishes. On success, subscribed users (SubscriptionCache.isSubscribed()) get the
 * value in the settings' mode field and others get it in the unified mode field. The result is
 * saved through the view model's compliance settings service, and a toast is shown on the current
 * activity. On failure a toast is shown and the view model's live data is set back from modeRef
 * and unifiedModeRef, which this class only reads.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationViewModel;
import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;

public final class PersonalizationUpdateCallback implements EncryptCallback {
    /**
     * Nullable; null means no new value was passed, and the fallback reads the matching field from
     * the cache instead.
     */
    public final Integer mode;
    public final PersonalizationViewModel viewModel;
    /**
     * Holds the mode to put back into the view model on failure; a null element means the mode
     * live data is left alone.
     */
    public final ObjectRef<Integer> modeRef;
    /**
     * Same role for the unified mode live data; a null element skips that restore.
     */
    public final ObjectRef<Integer> unifiedModeRef;

    public PersonalizationUpdateCallback(Integer mode, PersonalizationViewModel viewModel, ObjectRef<Integer> modeRef, ObjectRef<Integer> unifiedModeRef) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.modeRef = modeRef;
        this.unifiedModeRef = unifiedModeRef;
    }

    @Override
    public final void onSuccess() {
        // This first read is used only as the fallback source when mode is null; each branch
        // builds its copy from a second read, latestSettings.
        AdPersonalitySettings adPersonalitySettings = SubscriptionCache.getSettings();
        // Subscription decides which field receives mode: subscribed writes the first (mode) field
        // and passes unifiedMode through, otherwise the reverse.
        if (SubscriptionCache.isSubscribed()) {
            AdPersonalitySettings latestSettings = SubscriptionCache.getSettings();
            // Without a passed mode, the cached value is kept
            AdPersonalitySettings copy = latestSettings != null ? latestSettings.copy(mode != null ? mode : (adPersonalitySettings != null ? adPersonalitySettings.getMode() : null), latestSettings.needPopUp, latestSettings.isFollowSystemConfig, latestSettings.description, latestSettings.title, latestSettings.copyWriting, latestSettings.isShowSettings, latestSettings.showInterestLabel, latestSettings.showInterestItemType, latestSettings.lat, latestSettings.promptStyle, latestSettings.isNpUser, latestSettings.unifiedMode, latestSettings.isTeenagerMode, latestSettings.isNewUser, latestSettings.PARevisingSwitch, latestSettings.unifiedModeTextData, latestSettings.isShowResetEntry, latestSettings.reset, latestSettings.isUseBalancePrompt, latestSettings.isShowAdvertiserSettings, latestSettings.popUpStyle, latestSettings.contentType, latestSettings.abCopyWriting, latestSettings.subscription, latestSettings.enableToggleDecoupling, latestSettings.hitDisconnectAdvExperiment) : null;
            // Unlike the other callbacks shown, the service comes from the view model rather than
            // from SubscriptionCache.
            IComplianceSettingsService service = viewModel.getComplianceSettingsService();
            ComplianceSetting setting = viewModel.getComplianceSettingsService().getComplianceSetting();
            service.saveComplianceSetting(
                    setting != null
                    ? setting.copy(setting.blackSetting, setting.enableImpressum, setting.impressumUrl, setting.privacyPolicyUrl, copy, setting.notifyPrivateAccount, setting.forcePrivateAccount, setting.addTermsConsentForRegister, setting.enableTermsConsentPopup, setting.termsConsentInfo, setting.termConsentInfoNewUsers, setting.complianceEncrypt, setting.ageGateInfo, setting.logPb, setting.legalEntityChangeInfo, setting.afSharingBlock, setting.interfaceControlSettingsString, setting.deviceLimitRegisterExpiredTime, setting.privacyHighlightsForTeensLink, setting.privacyHighlightsType, setting.privateAccountPrompt, setting.privateAccountPromptType, setting.isMixedAge, setting.preferenceSettings, setting.ageVerificationAction, setting.notifyParentsWithEmail, setting.ageGraduationScenes, setting.stopAutoPlayTimesThreshold)
                    : new ComplianceSetting(null, 0, null, null, copy, 0, false, false, false, null, null, null, null, null, null, false, null, 0L, "", 0, 0, 0, 0, null, false, false, new LinkedHashMap<>(), 0));
        } else {
            AdPersonalitySettings latestSettings = SubscriptionCache.getSettings();
            // Non-subscribed branch: mode, or else the first read's getUnifiedMode(), goes into
            // the unified mode slot, while the mode field is passed through from latestSettings.
            AdPersonalitySettings copy = latestSettings != null ? latestSettings.copy(latestSettings.mode, latestSettings.needPopUp, latestSettings.isFollowSystemConfig, latestSettings.description, latestSettings.title, latestSettings.copyWriting, latestSettings.isShowSettings, latestSettings.showInterestLabel, latestSettings.showInterestItemType, latestSettings.lat, latestSettings.promptStyle, latestSettings.isNpUser, mode != null ? mode : (adPersonalitySettings != null ? adPersonalitySettings.getUnifiedMode() : null), latestSettings.isTeenagerMode, latestSettings.isNewUser, latestSettings.PARevisingSwitch, latestSettings.unifiedModeTextData, latestSettings.isShowResetEntry, latestSettings.reset, latestSettings.isUseBalancePrompt, latestSettings.isShowAdvertiserSettings, latestSettings.popUpStyle, latestSettings.contentType, latestSettings.abCopyWriting, latestSettings.subscription, latestSettings.enableToggleDecoupling, latestSettings.hitDisconnectAdvExperiment) : null;
            IComplianceSettingsService service = viewModel.getComplianceSettingsService();
            // Fetched fresh so the other compliance fields survive the save; a null result falls
            // back to a default ComplianceSetting holding only copy.
            ComplianceSetting setting = viewModel.getComplianceSettingsService().getComplianceSetting();
            service.saveComplianceSetting(
                    setting != null
                    ? setting.copy(setting.blackSetting, setting.enableImpressum, setting.impressumUrl, setting.privacyPolicyUrl, copy, setting.notifyPrivateAccount, setting.forcePrivateAccount, setting.addTermsConsentForRegister, setting.enableTermsConsentPopup, setting.termsConsentInfo, setting.termConsentInfoNewUsers, setting.complianceEncrypt, setting.ageGateInfo, setting.logPb, setting.legalEntityChangeInfo, setting.afSharingBlock, setting.interfaceControlSettingsString, setting.deviceLimitRegisterExpiredTime, setting.privacyHighlightsForTeensLink, setting.privacyHighlightsType, setting.privateAccountPrompt, setting.privateAccountPromptType, setting.isMixedAge, setting.preferenceSettings, setting.ageVerificationAction, setting.notifyParentsWithEmail, setting.ageGraduationScenes, setting.stopAutoPlayTimesThreshold)
                    : new ComplianceSetting(null, 0, null, null, copy, 0, false, false, false, null, null, null, null, null, null, false, null, 0L, "", 0, 0, 0, 0, null, false, false, new LinkedHashMap<>(), 0));
        }
        // Runs after whichever branch saved; a null activity skips just the toast.
        Activity activity = ActivityProvider.getCurrentActivity();
        if (activity != null) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setMessage(R.string.qaa);
            toastBuilder.show();
        }
    }

    @Override
    public final void onFailure() {
        // The toast is shown first, then the rollback; the rollback runs even when there is no
        // current activity.
        Activity activity = ActivityProvider.getCurrentActivity();
        if (activity != null) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setMessage(R.string.isi);
            toastBuilder.show();
        }
        // Restore the previous selections
        if (modeRef.element != null) {
            // Puts the earlier mode back into the view model's mode live data.
            viewModel.getModeLiveData().setValue(modeRef.element);
        }
        if (unifiedModeRef.element != null) {
            // The holder is reached through unifiedModeLiveData.getValue() before setValue, so
            // that getValue() result must be non-null for the restore to work.
            viewModel.unifiedModeLiveData.getValue().setValue(unifiedModeRef.element);
        }
    }
}
