/*
 * Singleton footer item appended when another page exists; in diffs it matches only itself, with
 * no payload.
 */
package app.ui

object LoadMoreFooter : Marker3 {
    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
