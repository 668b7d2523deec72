/*
 * List item compared wholly by its showTip flag, so toggling the flag makes a new item with no
 * payload.
 */
package app.ui

data class ManageAISelfItem(val showTip: Boolean): DiffItem2 {
    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
