/*
 * Decides which of three advertising compliance popups are due and then shows them: a
 * personalization popup, a notice popup and a global personalized-ad popup. shouldRun records each
 * one in a flag, and execute reads those flags, so the two must run in that order on the same
 * instance. Whenever PersonalizedAdGate.check() passes inside a branch, shouldRun returns true at
 * once without setting that branch's flag. For example, if ads are unrestricted, both
 * personalization checks pass, the notice is not needed, needPopUp is true and the gate check
 * fails, then the first and third flags are set and execute shows two popups.
 */
package app.ui

import android.os.Bundle
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService

class PersonalizedAdGatekeeperTask : GatekeeperTask {
    val settingsServiceLazy by LazyFactory2.createLazy(AdSettingsLazyInitializer())
    var showAdPersonalizationPopup = false
    var showSecondPopup = false
    var showGlobalAdPopup = false

    override val taskKey: String = "PersonalizedAdGatekeeperTask"

    override fun category(): TaskCategory = TaskCategory.NOTICE

    override fun priority(): Int = 1

    override fun shouldRun(bundle: Bundle, taskKey: String?): Boolean {
        // A popup block from the compliance dependency overrides every other check.
        if (ComplianceDependHolder.get()?.isPopupBlocked() == true) return false

        var run = false

        if (!ComplianceServiceProvider.getComplianceService().isPersonalizedAdRestricted() &&
            ComplianceServiceProvider.getComplianceService().isAdPersonalizationPopupEnabled() &&
            ComplianceServiceProvider.getComplianceService().needShowAdPersonalizationPopup()
        ) {
            if (PersonalizedAdGate.check()) return true
            showAdPersonalizationPopup = true
            run = true
        }

        // The notice popup is checked regardless of whether personalized ads are restricted.
        if (ComplianceServiceProvider.getComplianceService().needShowAdNoticePopup()) {
            showSecondPopup = true
            run = true
        }

        // Restricted users can still get the notice popup but never the global popup.
        if (ComplianceServiceProvider.getComplianceService().isPersonalizedAdRestricted()) return run

        // A null settings service, null settings or null needPopUp all fall through to the empty
        // branch.
        when (settingsServiceLazy?.getAdPersonalitySettings()?.needPopUp) {
            true -> {
                if (PersonalizedAdGate.check()) return true
                showGlobalAdPopup = true
                run = true
            }

            else -> {}
        }

        return run
    }

    override fun execute(bundle: Bundle, reporter: GatekeeperTaskReporter) {
        // Without a current HostActivity no popup is shown, even if flags are set.
        val activity = ActivityProvider.getCurrentActivity() as? HostActivity ?: return

        if (showAdPersonalizationPopup) {
            // The picture-in-picture window is hidden before each popup is queued.
            ServiceManager.get().getService(IPipFeedService::class.java).hidePipWindow()
            // FeatureGate chooses between a trigger-based show and a direct show.
            if (FeatureGate.isEnabled()) PopupManager.showWithTrigger(
                CompliancePopup(activity, reporter), PopupTriggerId("pns_compliance_personalized_ad_trigger")
            )
            else PopupManager.show(CompliancePopup(activity, reporter), true)
        }

        if (showSecondPopup) {
            ServiceManager.get().getService(IPipFeedService::class.java).hidePipWindow()
            PopupManager.show(SecondPopup(activity, reporter), true)
        }

        if (showGlobalAdPopup) {
            ServiceManager.get().getService(IPipFeedService::class.java).hidePipWindow()
            // If the "global_personalized_ad" popup setting is off, the popup is shown directly;
            // otherwise it goes through its key and trigger.
            if (!AppLogger2.getPopupSettings().isEnabled("global_personalized_ad")) PopupManager.show(
                PersonalizedAdPopup(activity, reporter),
                true
            )
            else PopupManager.showWithKey(
                PersonalizedAdPopup(activity, reporter),
                "global_personalized_ad",
                PopupTriggerId("global_personalized_ad_ads_ad_gatekeeper_task")
            )
        }
    }

    override fun reset() {}

    override fun extraParams(): Map<String, String>? = null
}
