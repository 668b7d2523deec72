package app.ui

/**
 * A null payload means a change always triggers a full rebind.
 */
open class DefaultDiffItem : DiffItem2 {
    override fun areItemTheSame(seu: DiffItem2) = seu == this

    override fun areContentsTheSame(seu: DiffItem2) = seu == this

    override fun getChangePayload(seu: DiffItem2): Any? = null
}
