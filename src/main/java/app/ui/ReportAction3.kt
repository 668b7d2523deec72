/*
 * Wraps one aid as a PairedText action that prints as Report(aid=...).
 */
package app.ui

data class ReportAction(override val aid: String) : PairedText(aid) {
    override fun toString(): String = "Report(aid=$aid)"
}
