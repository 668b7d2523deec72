/*
 * Saves a new lat flag into the cached ad-personality settings when an EncryptCallback operation
 * succeeds, and ignores failure. It reads the settings from SubscriptionCache and rebuilds them
 * with lat replaced. It then wraps them in the current or a default ComplianceSetting and saves
 * that through the SubscriptionCache service. No toast is shown in either case.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService;

import java.util.LinkedHashMap;

public final class LatUpdateCallback implements EncryptCallback {
    /**
     * Boxed with Boolean.valueOf when passed into the copy, so the stored lat value is never null,
     * even if the cached one was.
     */
    public final boolean lat;

    public LatUpdateCallback(boolean lat) {
        this.lat = lat;
    }

    @Override
    public final void onSuccess() {
        AdPersonalitySettings adPersonalitySettings = SubscriptionCache.getSettings();
        // Every field except lat comes from the cached settings in its existing position; when the
        // cache holds nothing, copy is null and the saved ComplianceSetting carries null
        // ad-personality settings.
        AdPersonalitySettings copy = adPersonalitySettings != null ? adPersonalitySettings.copy(
                adPersonalitySettings.mode,
                adPersonalitySettings.needPopUp,
                adPersonalitySettings.isFollowSystemConfig,
                adPersonalitySettings.description,
                adPersonalitySettings.title,
                adPersonalitySettings.copyWriting,
                adPersonalitySettings.isShowSettings,
                adPersonalitySettings.showInterestLabel,
                adPersonalitySettings.showInterestItemType,
                Boolean.valueOf(lat),
                adPersonalitySettings.promptStyle,
                adPersonalitySettings.isNpUser,
                adPersonalitySettings.unifiedMode,
                adPersonalitySettings.isTeenagerMode,
                adPersonalitySettings.isNewUser,
                adPersonalitySettings.PARevisingSwitch,
                adPersonalitySettings.unifiedModeTextData,
                adPersonalitySettings.isShowResetEntry,
                adPersonalitySettings.reset,
                adPersonalitySettings.isUseBalancePrompt,
                adPersonalitySettings.isShowAdvertiserSettings,
                adPersonalitySettings.popUpStyle,
                adPersonalitySettings.contentType,
                adPersonalitySettings.abCopyWriting,
                adPersonalitySettings.subscription,
                adPersonalitySettings.enableToggleDecoupling,
                adPersonalitySettings.hitDisconnectAdvExperiment)
            : null;

        IComplianceSettingsService service = SubscriptionCache.getComplianceSettingsService();
        // Read fresh so all other compliance fields pass through unchanged; only the
        // ad-personality slot is replaced by copy.
        ComplianceSetting setting = SubscriptionCache.getComplianceSettingsService().getComplianceSetting();
        // A null current setting falls back to a new ComplianceSetting with zero, false, null,
        // empty-string and empty LinkedHashMap defaults around copy.
        service.saveComplianceSetting(
            setting != null
            ? setting.copy(setting.blackSetting, setting.enableImpressum, setting.impressumUrl, setting.privacyPolicyUrl, copy, setting.notifyPrivateAccount, setting.forcePrivateAccount, setting.addTermsConsentForRegister, setting.enableTermsConsentPopup, setting.termsConsentInfo, setting.termConsentInfoNewUsers, setting.complianceEncrypt, setting.ageGateInfo, setting.logPb, setting.legalEntityChangeInfo, setting.afSharingBlock, setting.interfaceControlSettingsString, setting.deviceLimitRegisterExpiredTime, setting.privacyHighlightsForTeensLink, setting.privacyHighlightsType, setting.privateAccountPrompt, setting.privateAccountPromptType, setting.isMixedAge, setting.preferenceSettings, setting.ageVerificationAction, setting.notifyParentsWithEmail, setting.ageGraduationScenes, setting.stopAutoPlayTimesThreshold)
            : new ComplianceSetting(null, 0, null, null, copy, 0, false, false, false, null, null, null, null, null, null, false, null, 0L, "", 0, 0, 0, 0, null, false, false, new LinkedHashMap<>(), 0));
    }

    /**
     * Failure has no handling: no toast, no rollback, and stored settings keep their earlier lat
     * value.
     */
    @Override
    public final void onFailure() {
    }
}
