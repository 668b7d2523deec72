/*
 * Data for one invitation status row. isSameItem identifies a row by its content text, while
 * isSameContent treats any two status items as having equal content.
 */
package app.ui

data class CoHostInvitationStatusItem(var content: String, val isShowIcon: Boolean = true, val showCloseIcon: Boolean = false) : BaseListItem(), PlaybookComparable<Any> {
    override fun isSameItem(other: Any): Boolean {
        return if (other is CoHostInvitationStatusItem) {
            other.content == content
        }else {
            false
        }
    }

    /**
     * Returns true for any other CoHostInvitationStatusItem, whatever its content or icon flags.
     */
    override fun isSameContent(other: Any): Boolean {
        return other is CoHostInvitationStatusItem
    }
}
