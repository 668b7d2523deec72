/*
 * Offers a consent sheet popup with two unlabeled buttons and records device consent approval when
 * an event is dispatched. buildResponse returns a fixed popup with id "hu_dnu_consent_box" and
 * scene "consent_hu". dispatch ignores its event name and params.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopup
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupButton
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupResponse

class HuConsentSheetPopup : PopupDispatcher {
    override fun buildResponse(): TaskExecutor<UniversalPopupResponse> {
        // Button action "1" closes the popup and action "0" keeps it open. Both labels and the
        // body are empty strings.
        val popup = UniversalPopup(
            popupId = "hu_dnu_consent_box",
            schemaVersion = "v1",
            businessScene = "consent_hu",
            content = "",
            buttons = listOf(
                UniversalPopupButton(
                    "",
                    UniversalPopupAction(
                        actionId = "1",
                        interAction = true,
                        closePopup = true
                    ),
                    true,
                    0,
                    true
                ),
                UniversalPopupButton(
                    "",
                    UniversalPopupAction(
                        actionId = "0",
                        interAction = true,
                        closePopup = false
                    ),
                    true,
                    0,
                    true
                ),
            ),
            links = ArrayList(),
            isAgree = false,
            dispatchEvents = emptyMap()
        )
        return TaskExecutor.completed(UniversalPopupResponse(
            listOf(popup)
        ))
    }

    /**
     * Whatever the event, the only effect is the conditional consent collection below.
     */
    override fun dispatch(eventName: String, params: Map<String, String>): TaskExecutor<Unit> {
        val service = pluggableSpi(IPNSDeviceConsentService::class.java)
        // Collects consent only when the service exists, reports consent as supported, and
        // checkConsentParams(null) returns false; otherwise nothing is recorded. The service is
        // looked up a second time for the call.
        if (service != null && service.isConsentSupported() && !service.checkConsentParams(null)) {
            pluggableSpi(IPNSDeviceConsentService::class.java)?.collectConsent(
                ConsentStatus.APPROVE,
                ConsentReason.HU_CONSENT_SHEET,
                "hu_consent_sheet",
                null
            )
        }
        // 返回成功
        return TaskExecutor.completed(Unit)
    }
}
