/*
 * Decides whether a network report is suppressed: it needs the forbidReportFor3rdPage config flag
 * on, bypass_log exactly true, and the decoded origin_url host recognized as "bd_3rd". Only then
 * does it write a trace for the target and return true.
 */
package app.ui

import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.mt.protector.impl.UriProtector
import java.net.URLDecoder

object BypassReportFilter {
    fun shouldBypassReport(
        reportParams: Map<String, Any>,
        target: TraceTarget
    ): Boolean {
        if (!SandboxConfigHolder.aspectConfig.value.forbidReportFor3rdPage) return false
        if (reportParams["bypass_log"] != true) return false
        val originUrl = reportParams["origin_url"] as? String ?: return false
        // Any decode or parse error, or a URI with no host, leaves originDomain null, so the
        // report is not bypassed.
        val originDomain = try {
            val decodedOriginUrl = URLDecoder.decode(originUrl, "UTF-8")
            val originUri = UriProtector.parse(decodedOriginUrl)
            originUri.host
        } catch (e: Throwable) {
            null
        }
        if (originDomain == null || NetworkDomainRecognize.domainIdentityRecognize(originDomain) != "bd_3rd") {
            return false
        }
        DecisionTraceLogger.appendTrace(
            target,
            "AgControl",
            "Report bypassed for 3rd-party traffic from 3rd-party page: " +
                "${reportParams["domain_after_tnc"]} from $originDomain"
        )
        return true
    }
}
