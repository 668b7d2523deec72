/*
 * Returns the PIPO client certificate id for the current uid, reading it from the
 * "autofill_pipo_cert" store first. On a miss it performs the CSR, certificate query and add
 * exchange, caches the final id and returns it. Every failure path returns an empty string.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillApi
import org.json.JSONObject

/**
 * Provides the PIPO client certificate id, requesting a new one when none is cached.
 */
object PipoCertProvider {
    /**
     * The API is created lazily on first use and may be null, in which case both cert calls are
     * skipped.
     */
    val apiLazy: Lazy<AutofillApi?> = LazyFactory.createLazy { AutofillApiFactory.create() }

    suspend fun getPipoCert(): String {
        val uid = PipoServices.getUserService().uid
        val cached = Keva.getRepo("autofill_pipo_cert").getString(uid, "")
        // Any non-empty cached id is returned directly without contacting the cert handler.
        if (!StringParser.isNotEmpty(cached)) {
            // The CSR subject combines the uid and the server device id; for example, uid 7 and
            // device 9 give CN=7+9.
            val headers = mapOf(
                "x-ttnet-protocol-handler" to "1",
                "x-ttnet-action-cert-act" to "csr",
                "x-ttnet-action-cert-csr-info" to "CN=$uid+${AppLog.getServerDeviceId()}"
            )

            var isMiss = true
            val csrData = ValueBox<String>().apply { element = "" }
            val certId = ValueBox<String>().apply { element = "" }
            var status = "0"

            try {
                val certResponse = apiLazy.value?.getCert("https://cert", headers)?.execute()
                if (certResponse != null) {
                    val certHeaders = certResponse.meta.headers
                    if (certHeaders != null) {
                        for (h in certHeaders) {
                            if (h.name == "x-ttnet-action-cert-csr-data") csrData.element = h.value
                            if (h.name == "x-ttnet-cert-id") certId.element = h.value
                        }
                    }
                }

                // Without a cert id from the CSR step, no certificate is requested and the result
                // is empty.
                if (certId.element.isEmpty()) return ""

                // The CSR is sent wrapped in a JSON object with a single csr field.
                val body = JSONObject().apply { put("csr", csrData.element) }.toString()
                val clientCertJson = AutofillRepository.fetchClientCertificate(body)

                if (StringParser.isNotEmpty(clientCertJson)) {
                    val addHeaders = mapOf(
                        "x-ttnet-protocol-handler" to "1",
                        "x-ttnet-action-cert-act" to "add",
                        "x-ttnet-cert-id" to (certId.element ?: ""),
                        "x-ttnet-action-cert-add" to clientCertJson
                    )

                    val addResponse = apiLazy.value?.getCert("https://cert", addHeaders)?.execute()
                    if (addResponse != null) {
                        val addResponseHeaders = addResponse.meta.headers
                        if (addResponseHeaders != null) {
                            for (h in addResponseHeaders) {
                                if (h.name == "x-ttnet-cert-id") certId.element = h.value
                                if (h.name == "x-ttnet-action-cert-wrv") {
                                    isMiss = false
                                    status = h.value
                                }
                            }
                        }
                    }

                    // isMiss stays true only when no cert-wrv header came back. In that case the
                    // whole store is cleared, so it holds just this uid's new id.
                    if (StringParser.isNotEmpty(certId.element) && isMiss) {
                        Keva.getRepo("autofill_pipo_cert").clear()
                        Keva.getRepo("autofill_pipo_cert").storeString(uid, certId.element)
                        return certId.element
                    }
                    return ""
                } else {
                    // An empty certificate response ends the exchange with an empty result.
                    isMiss = false
                    status = "empty"
                    return ""
                }
            } catch (t: Throwable) {
                // Exceptions from any step inside the try, including the network calls, are caught
                // here and turned into an empty result.
                val code = when (t) {
                    is HttpStatusException -> {
                        val sc = t.statusCode
                        t.message
                        sc
                    }
                    is NetworkUnavailableException -> {
                        val sc = t.cronetInternalErrorCode
                        t.message
                        sc
                    }
                    else -> -1
                }
                status = code.toString()
                return ""
            }
        }

        return cached
    }
}
