/*
 * Category id and name as a diff item whose identity and content checks both use data-class
 * equality of id and name.
 */
package app.ui

data class PoiCategoryNameItem(val id: Int?, val name: String?) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? = null
}
