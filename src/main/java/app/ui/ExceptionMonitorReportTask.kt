/*
 * Sends a client-log report through an API created from the lazily held service, built from the
 * context's ordinal, the code or 0 when null, and the extras as text.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.monitor.ClientLogReportRequest
import java.util.concurrent.CancellationException

suspend fun exceptionMonitorReportTask(reportContext: ReportContext, code: Int?, extras: Map<String, Any>) {
	TraceSection.begin("ECommerceExceptionMonitor@94df.sendServerEvent\$1")
	try {
		val api = LazyServiceHolder.getService().create(ClientLogApi::class.java)
		val request = ClientLogReportRequest(reportContext.ordinal, code ?: 0, extras.toString())
		val response = api.reportClientLog(request)
	} catch (e: CancellationException) {
		throw e
	} catch (e: Throwable) {
		// Reporting failures are ignored.
	}
	TraceSection.end("ECommerceExceptionMonitor@94df.sendServerEvent\$1")
}
