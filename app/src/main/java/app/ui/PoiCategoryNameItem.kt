package app.ui

data class PoiCategoryNameItem(val id: Int?, val name: String?) : DiffItem2 {
    /**
     * Identity and contents both use data-class equality on id and name.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? = null
}
