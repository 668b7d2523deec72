/*
 * A singleton diff item that counts as the same item, with the same contents, only when compared
 * with itself, and never gives a change payload.
 */
package app.ui

object SentinelDiffCallback : DiffItem {
    override fun areContentsTheSame(old: DiffItem): Boolean {
        return old == this
    }

    override fun areItemTheSame(old: DiffItem): Boolean {
        return old == this
    }

    override fun getChangePayload(old: DiffItem): Any? {
        return null
    }
}
