/*
 * Footer list entry identified wholly by its type: both diff checks use data-class equality, and
 * no change payload is ever produced.
 */
package app.ui

data class FooterItem2(val type: FooterType) : MarkerInterface3 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun toString(): String {
        return "FooterItem(type=$type)"
    }
}
