/*
 * Runs the PIPO client certificate exchange on a background thread, then continues the pending
 * autofill work. A first cert call yields CSR data and a cert id. The CSR goes to the certificate
 * query endpoint, and the returned client_certificate is sent back to the cert handler with an add
 * action. pendingFlag is shared with the caller and decides whether a returned cert id leads to
 * filling PI info or to querying the valid PI list. Success and failure are each logged through
 * logPayload with requestTime and mode.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoFillInfo
import org.json.JSONObject

/**
 * Background task for fetching PIPO certification.
 *
 * It:
 *   1. Queries the cert server for a CSR
 *   2. Posts the CSR to the backend to get a client certificate
 *   3. Adds the certificate via the cert service
 *   4. Extracts the certificate ID and updates state
 *   5. Fills PI info or queries the valid PI list once a certificate ID is returned
 */
class CertRequestTask(
    val headers: Map<String, String>,
    val certCacheKey: String,
    val pendingFlag: BooleanHolder,
    val webView: WebView?,
    val mode: Int,
    val pipoInfo: String?,
    val model: AutofillPipoModel,
    val callback: (AdAutofillPipoFillInfo, Int) -> Unit,
    val requestTime: Long
) : Runnable {

    override fun run() {
        TraceLogger.begin("AdAutofillPipoManager@24f6.fetchCertAndValidPiList\$2")
        try {
            fetchCertAndValidPiList()
        } catch (t: Throwable) {
            // Exceptions that CrashGuard does not handle are rethrown, which skips the trace end
            // call.
            if (!CrashGuard.handle(t)) throw t
        }
        TraceLogger.end("AdAutofillPipoManager@24f6.fetchCertAndValidPiList\$2")
    }

    fun fetchCertAndValidPiList() {
        // The logged status stays "0" unless the add step returns a cert-wrv header, whose value
        // then becomes the status.
        var status = "0"
        try {
            AutofillPipoManager.certPending = true

            // Step 1: Query cert server for CSR
            val certResponse = AutofillPipoManager.logger.value.getCert("https://cert", headers).execute()
            var certId: String? = null
            val csrHeaders = mutableMapOf<String, String>()

            var idx = 0
            // Scans every response header, and a repeated name keeps its last value. Without a
            // cert-id header certId stays null and is sent as an empty string later.
            while (idx < certResponse.meta.headers.size) {
                val header = certResponse.meta.headers[idx]
                if (header.name == "x-ttnet-action-cert-csr-data") {
                    csrHeaders["pipo-csr"] = header.value
                }
                if (header.name == "x-ttnet-cert-id") {
                    certId = header.value
                }
                idx++
            }

            // Step 2: Post CSR to backend to get client certificate
            val certData = AutofillPipoManager.logger.value.let { api ->
                api.getCert("${ApiHosts.baseUrl}/aweme/v1/ad/pipo/client/certificate/query/", csrHeaders)
            }.execute()

            val addHeaders = mutableMapOf<String, String>()
            addHeaders["x-ttnet-protocol-handler"] = "1"
            addHeaders["x-ttnet-action-cert-act"] = "add"
            addHeaders["x-ttnet-cert-id"] = certId ?: ""
            // Parses the query body as JSON. A missing client_certificate field yields an empty
            // value, while a body that is not JSON throws into the catch block.
            addHeaders["x-ttnet-action-cert-add"] =
                JSONObject(certData.body as String).optString("client_certificate", "")

            // Step 3: Add certificate
            val addResponse = AutofillPipoManager.logger.value.getCert("https://cert", addHeaders).execute()
            var success = true

            // Each cert-id header in the add response publishes the id on AutofillPipoManager and
            // resumes work. The first one seen while pendingFlag is set fills PI info and clears
            // the flag; any later one queries the valid PI list.
            for (header in addResponse.meta.headers) {
                if (header.name == "x-ttnet-cert-id") {
                    certId = header.value
                    AutofillPipoManager.certificate = certId
                    if (pendingFlag.element) {
                        if (pipoInfo != null) {
                            AutofillPipoManager.fillPiInfo(webView, pipoInfo, mode, model, callback)
                        }
                        pendingFlag.element = false
                    } else {
                        AutofillPipoManager.queryValidPiList(webView, mode, model)
                    }
                }
                if (header.name == "x-ttnet-action-cert-wrv") {
                    status = header.value
                    success = false
                }
            }

            // Step 4: Cache cert ID if successful
            if (StringParser.isNotEmpty(certId) && success) {
                Keva.getRepo("autofill_pipo_cert").storeString(certCacheKey, certId)
            }

            // Finish a request that is still pending after the cert exchange
            if (pendingFlag.element) {
                AutofillPipoManager.onAutofillFailed(webView, callback)
                if (pipoInfo != null) {
                    AutofillPipoManager.fillPiInfo(webView, pipoInfo, mode, model, callback)
                }
            }
            pendingFlag.element = false

            AutofillPipoManager.logPayload(
                AutofillPipoManager.instance,
                LogEvents.autofillCertEvent,
                requestTime, mode, true, status, null
            )
        } catch (t: Throwable) {
            AutofillPipoManager.certPending = true
            var errorMsg: String? = null
            AutofillPipoManager.updatePipoPaymentInfo(null)

            // The logged code is the HTTP status or the network layer's internal error code; any
            // other throwable is logged as -1.
            val code = when (t) {
                is HttpStatusException -> {
                    val code = t.statusCode
                    errorMsg = t.message
                    t.cause
                    code
                }
                is NetworkUnavailableException -> {
                    val code = t.cronetInternalErrorCode
                    errorMsg = t.message
                    code
                }
                else -> -1
            }

            AutofillPipoManager.logPayload(
                AutofillPipoManager.instance,
                LogEvents.autofillCertEvent,
                requestTime, mode, false, code.toString(), errorMsg
            )

            // If we have pending PI info to fill, report failure
            if (pendingFlag.element) {
                AutofillPipoManager.onAutofillFailed(webView, callback)
                if (pipoInfo != null) {
                    AutofillPipoManager.fillPiInfo(webView, pipoInfo, mode, model, callback)
                }
            }
            pendingFlag.element = false
        }
    }
}
