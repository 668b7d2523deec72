/*
 * Coroutine body that fetches the popup auth response between a trace begin and end marker, and
 * stores the auth status only when a response comes back.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiCompliancePopupAuthResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by [LSCompliancePopupManager.authAgree]
 */
internal val authAgree: suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("LSCompliancePopupManager@723.authAgree$1")

    val response: PoiCompliancePopupAuthResponse? = PoiComplianceApi.fetchPopupAuth()
    if (response != null) {
        // A null response leaves the stored auth status untouched.
        val status = response.authStatus
        PoiPrivacyAuth.setAuthStatus(status)
    }

    TraceLogger.end("LSCompliancePopupManager@723.authAgree$1")
}
