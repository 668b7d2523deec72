/*
 * A recent inbox search keyword used as a diff list item. The identity and content checks both
 * call equals, which compares only the keyword, so no change payload is ever produced.
 */
package app.ui

class InboxSearchRecentItem(val keyword: String) : DiffItem2 {

    val eventParams: Map<String, String> = mutableMapOf()

    override fun areItemTheSame(other: DiffItem2) = other == this

    override fun areContentsTheSame(other: DiffItem2) = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        return (other as? InboxSearchRecentItem)?.keyword == keyword
    }

    override fun hashCode(): Int {
        // Each item gets its own new empty map, exposed as a read-only Map.
        return 31 * keyword.hashCode() + eventParams.hashCode()
    }

    override fun toString(): String {
        return "InboxSearchRecentItem(keyword=$keyword, eventParams=$eventParams)"
    }

}
