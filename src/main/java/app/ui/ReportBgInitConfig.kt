/*
 * Exposes the report_bg_init_status experiment flag, read again on every access.
 */
package app.ui

internal object ReportBgInitConfig {

    private val reportBgInitKey by lazy {
        createLazy(arr(217))
    }

    val isReportBgInitEnabled: Boolean
        get() = ExperimentManager.getInstance().getBoolean(31744, "report_bg_init_status", true, false)
}
