/*
 * Marks the ad-personality reset entry as done once an EncryptCallback operation succeeds, and
 * saves that to the compliance settings; failure is ignored. It sets status 1 on the reset entry
 * read from SubscriptionCache. It then rebuilds the cached settings with that entry in the reset
 * slot, wraps them in the current or a default ComplianceSetting, and saves through the view
 * model's service. No toast is shown.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationViewModel;
import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.compliance.api.model.ResetEntryTextData;
import com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService;

import java.util.LinkedHashMap;

public final class ResetStatusCallback implements EncryptCallback {
    /**
     * Used only as the source of the compliance settings service; none of its live data is
     * touched.
     */
    public final PersonalizationViewModel viewModel;

    public ResetStatusCallback(PersonalizationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess() {
        // This first read supplies only the reset entry; the copy is based on the later read,
        // latestSettings.
        AdPersonalitySettings adPersonalitySettings = SubscriptionCache.getSettings();
        ResetEntryTextData resetEntryTextData = null;
        
        // The reset entry is marked as done in place before it is copied
        if (adPersonalitySettings != null) {
            // If the settings or their reset entry are null, resetEntryTextData stays null, no
            // status is set, and the copy carries null as its reset entry.
            resetEntryTextData = adPersonalitySettings.getReset();
            if (resetEntryTextData != null) {
                // The status is set on the object itself, so any other holder of that same
                // reference sees the new status before the save runs.
                resetEntryTextData.setResetStatus(1);
            }
        }

        AdPersonalitySettings adPersonalitySettings2 = null;
        // Read again as the base of the copy; every field except reset is passed through from this
        // read.
        AdPersonalitySettings latestSettings = SubscriptionCache.getSettings();
        // With no cached settings, adPersonalitySettings2 stays null and the saved
        // ComplianceSetting gets null ad-personality settings.
        if (latestSettings != null) {
            adPersonalitySettings2 = latestSettings.copy(
                latestSettings.mode,
                latestSettings.needPopUp,
                latestSettings.isFollowSystemConfig,
                latestSettings.description,
                latestSettings.title,
                latestSettings.copyWriting,
                latestSettings.isShowSettings,
                latestSettings.showInterestLabel,
                latestSettings.showInterestItemType,
                latestSettings.lat,
                latestSettings.promptStyle,
                latestSettings.isNpUser,
                latestSettings.unifiedMode,
                latestSettings.isTeenagerMode,
                latestSettings.isNewUser,
                latestSettings.PARevisingSwitch,
                latestSettings.unifiedModeTextData,
                latestSettings.isShowResetEntry,
                resetEntryTextData,
                latestSettings.isUseBalancePrompt,
                latestSettings.isShowAdvertiserSettings,
                latestSettings.popUpStyle,
                latestSettings.contentType,
                latestSettings.abCopyWriting,
                latestSettings.subscription,
                latestSettings.enableToggleDecoupling,
                latestSettings.hitDisconnectAdvExperiment);
        }

        IComplianceSettingsService service = viewModel.getComplianceSettingsService();
        // Read from the service at call time so all other compliance fields pass through; a null
        // result falls back to a default ComplianceSetting built around adPersonalitySettings2.
        ComplianceSetting setting = viewModel.getComplianceSettingsService().getComplianceSetting();
        service.saveComplianceSetting(
            setting != null
            ? setting.copy(setting.blackSetting, setting.enableImpressum, setting.impressumUrl, setting.privacyPolicyUrl, adPersonalitySettings2, setting.notifyPrivateAccount, setting.forcePrivateAccount, setting.addTermsConsentForRegister, setting.enableTermsConsentPopup, setting.termsConsentInfo, setting.termConsentInfoNewUsers, setting.complianceEncrypt, setting.ageGateInfo, setting.logPb, setting.legalEntityChangeInfo, setting.afSharingBlock, setting.interfaceControlSettingsString, setting.deviceLimitRegisterExpiredTime, setting.privacyHighlightsForTeensLink, setting.privacyHighlightsType, setting.privateAccountPrompt, setting.privateAccountPromptType, setting.isMixedAge, setting.preferenceSettings, setting.ageVerificationAction, setting.notifyParentsWithEmail, setting.ageGraduationScenes, setting.stopAutoPlayTimesThreshold)
            : new ComplianceSetting(null, 0, null, null, adPersonalitySettings2, 0, false, false, false, null, null, null, null, null, null, false, null, 0L, "", 0, 0, 0, 0, null, false, false, new LinkedHashMap<>(), 0));
    }
}
