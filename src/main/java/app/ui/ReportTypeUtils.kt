/*
 * True only when the report type string equals the METHOD or EVENT value.
 */
package app.ui

object ReportTypeUtils {
    fun isMethodOrEvent(reportType: String): Boolean {
        return reportType == EventType6.METHOD.value || reportType == EventType6.EVENT.value
    }
}
