/*
 * Singleton diff item that matches only itself, for both identity and contents, and never yields a
 * change payload.
 */
package app.ui

object StaticItemDiffCallback : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
