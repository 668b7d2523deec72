/*
 * Exposes an IIMReportService, possibly null, read from serviceLazy on each getService call.
 */
package app.ui

import com.ss.android.ugc.aweme.im.report.api.IIMReportService

object ReportServiceHolder {
    private val serviceLazy = LazyFactory.createLazy(ArrayProvider.Companion.getArr(156))

    fun getService(): IIMReportService? = serviceLazy.value

}
