/*
 * Chat demo list item: diff identity uses only isSelf, and content equality uses only text.
 */
package app.ui

data class TakoChatDemoItem(val text: String, val isSelf: Boolean) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2) = other is TakoChatDemoItem && isSelf == other.isSelf

    override fun areContentsTheSame(other: DiffItem2) = other is TakoChatDemoItem && text == other.text

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
