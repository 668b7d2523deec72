package app.ui

/**
 * Identity and contents default to equals; the payload is fixed at null for all subclasses.
 */
open class BaseDiffItem3 : DiffItem2 {

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    final override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }
}
