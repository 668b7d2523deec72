/*
 * List item whose equality, identity and content all rest on its notice code; changes yield no
 * payload.
 */
package app.ui

data class AimojiBannerPowerItem(val noticeCode: String) : DiffItem2 {
    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
