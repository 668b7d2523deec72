/*
 * A diff list item that matches only itself by reference, with no change payload.
 */
package app.ui

class PlaceholderItem4 : DiffItem2 {
    val sizeDp = 64F
    override fun areItemTheSame(other: DiffItem2) = other == this

    override fun getChangePayload(other: DiffItem2) = null

    override fun areContentsTheSame(other: DiffItem2) = other == this
}
