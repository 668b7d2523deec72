/*
 * Holds one search keyword as a diff item; two items match, in identity and content, only when
 * their keywords are equal.
 */
package app.ui

public data class InboxGeneralSearchItem(val keyWord: String) : DiffItem2 {
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
