/*
 * Holds one suggestion with its position and ask-more flag; identity and content checks both use
 * full data-class equality, with no change payload.
 */
package app.ui

data class TakoSugItem(
    val index: Int, val sug: String, val isAskMore: Boolean
) : DiffItem2 {


    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun areItemTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }


}
