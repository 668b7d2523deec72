package app.ui

/**
 * A diff item that matches only itself, in both item identity and contents, and never supplies a
 * change payload.
 */
internal object StickerDiffCallback : DiffItem2 {
    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return (newItem == this)
    }

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return (newItem == this)
    }

    override fun getChangePayload(newItem: DiffItem2): Any? = null
}
