/*
 * Singleton diff entry for a placeholder page. It matches only itself, for both identity and
 * content, and never supplies a change payload.
 */
package app.ui

object PlaceholderPageItem : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == PlaceholderPageItem
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == PlaceholderPageItem
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
