/*
 * Title text as a diffable list item; identity is full equality, so an edited title counts as a
 * new item, with no payload.
 */
package app.ui

data class TakoShareTitleItem(
    val content: String = ""
) : DiffItem2 {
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
