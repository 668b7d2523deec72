/*
 * Decides whether the device consent box should block the current PNS gatekeeper pass, and shows
 * the box when the task executes. shouldRun first reads the device consent status and the login
 * panel state, and returns early when either rules the box out. Otherwise it sends a
 * gate_keeper_consent_check event through EventPipeline and maps the returned actions to SHOW,
 * IGNORE or PNS_NULL. Every path past the account check logs through reportConsentCheck, and the
 * pipeline path also records on the compliance service whether the scene was handled. execute logs
 * and then, if enforcement is on, shows the box through the device consent service.
 */
package app.ui

import android.os.Bundle
import com.bytedance.pumbaa.pipeline.EventPipeline
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Gatekeeper task that asks the PNS event pipeline whether the device consent box
 * has to be shown, and shows it when executed.
 */
class ConsentBoxGatekeeperTask : GatekeeperTask {

    /**
     * Each service is looked up lazily, so no lookup happens until shouldRun or execute first
     * touches it.
     */
    private val complianceService by lazy { ServiceManager.get().getService(IComplianceBusinessService::class.java) }

    private val deviceConsentService by lazy { ServiceManager.get().getService(IPNSDeviceConsentService::class.java) }

    private val accountService by lazy { ServiceManager.get().getService(IAccountService::class.java) }

    private val loginPanel by lazy { ServiceManager.get().getService(LoginService::class.java) }

    override val taskKey: String = "ConsentBoxGatekeeperTask"

    override fun category(): TaskCategory = TaskCategory.BLOCKING

    override fun priority(): Int = 1

    override fun extraParams(): Map<String, String>? = null

    override fun cleanup() {
    }

    override fun shouldRun(pnsTaskParams: Bundle, launchPoint: String?): Boolean {
        // Without an account service, no consent status is read and nothing is logged; the task
        // just declines to run.
        if (accountService == null) {
            return false
        }

        // Missing bundle entries become empty strings, so the page name and URL passed to the
        // logger and the event are never null.
        val pnsPageId = pnsTaskParams.getString("pnsPageId").orEmpty()
        val pnsWebPageUrl = pnsTaskParams.getString("pnsWebPageUrl").orEmpty()

        val consentStatus = if (accountService != null) {
            ConsentStatusReader.getConsentStatus(ConsentType.DEVICE_CONSENT.key, null)
        } else {
            null
        }
        // Only an explicit APPROVE counts as approved; a null or any other status lets the check
        // go on to the pipeline.
        val hasApproved = consentStatus == ConsentStatus.APPROVE

        // This early exit passes a null handleResult, so the log records the PNS_NULL value, and
        // the compliance state is not updated.
        if (loginPanel.isLoginPanelDisplayed || hasApproved) {
            reportConsentCheck(
                loginPanelDisplaying = loginPanel.isLoginPanelDisplayed,
                handleResult = null,
                handleResultReason = "login panel is displaying or consent has been approved",
                currentPageName = pnsPageId,
                consentStatus = hasApproved,
                currentWebPageUrl = pnsWebPageUrl,
            )
            return false
        }

        val decisionEvent = EventFactory.createEvent("gate_keeper_consent_check", "GateKeeper")
        decisionEvent.addCallSiteInfo("current_page_name", CallSiteInfo(ValueType.String, pnsPageId))
        decisionEvent.addCallSiteInfo("current_web_page_url", CallSiteInfo(ValueType.String, pnsWebPageUrl))
        val decisionResult = EventPipeline.handleEvent(decisionEvent, null)
        // SHOW takes precedence over IGNORE: if the pipeline returns both a show and an ignore
        // action, the result is SHOW, and with neither the result is PNS_NULL.
        val handleResult = when {
            decisionResult.any { it.actionConfig.action == "show" } -> GateResult.SHOW
            decisionResult.any { it.actionConfig.action == "ignore" } -> GateResult.IGNORE
            else -> GateResult.PNS_NULL
        }

        // consent_status is logged as false here because the approved case has already returned
        // above.
        reportConsentCheck(
            loginPanelDisplaying = loginPanel.isLoginPanelDisplayed,
            handleResult = handleResult.value,
            handleResultReason = null,
            currentPageName = pnsPageId,
            consentStatus = false,
            currentWebPageUrl = pnsWebPageUrl,
        )

        // Any pipeline decision (show or ignore) means the gate handled this scene.
        val isHandled = handleResult != GateResult.PNS_NULL
        complianceService.updateComplianceState(ComplianceScene.CONSENT_BOX, isHandled)
        // Only SHOW runs the task. execute always shows the box when enforcement is on
        // and the service exists.
        return handleResult == GateResult.SHOW
    }

    override fun execute(
        pnsTaskParams: Bundle,
        reporter: GatekeeperTaskReporter,
    ) {
        // The execute event is logged before the enforcement flag is checked, so it is recorded
        // even when no box is shown.
        ParamsBuilder().run { LoggerUtil.pnsLoggerCFlap("consent_box_enforce_execute", this.params) }

        if (!FeatureFlags.enforceEnabled.value) {
            return
        }
        val consentService = deviceConsentService
        if (consentService != null) {
            // The box is shown from a callback passed to MainThreadUtils.postDelayed with a zero
            // delay, not inline in execute.
            MainThreadUtils.postDelayed(0L) {
                consentService.showDeviceConsentBox()
            }
        }
    }

    companion object {
        /**
         * Shared logger for both outcomes of shouldRun. A null handleResult is logged as the
         * PNS_NULL value, the string fields go through putSanitized, and the two booleans go
         * through putObject.
         */
        @JvmStatic
        fun reportConsentCheck(
            loginPanelDisplaying: Boolean?,
            handleResult: String?,
            handleResultReason: String?,
            currentPageName: String?,
            consentStatus: Boolean?,
            currentWebPageUrl: String?,
        ) {
            val params = ParamsBuilder()
                .apply {
                    putObject(loginPanelDisplaying, "login_panel_displaying")
                    putObject(consentStatus, "consent_status")
                    putSanitized("handle_result", handleResult ?: GateResult.PNS_NULL.value)
                    putSanitized("handle_result_reason", handleResultReason)
                    putSanitized("current_page_name", currentPageName)
                    putSanitized("current_web_page_url", currentWebPageUrl)
                }
                .params
            params.run { LoggerUtil.pnsLoggerCFlap("consent_box_enforce_check", this) }
        }
    }
}
