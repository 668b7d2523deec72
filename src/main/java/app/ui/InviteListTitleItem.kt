/*
 * List row holding only a title string; equality and hashing come from that title.
 */
package app.ui

data class InviteListTitleItem(
    val title: String
) : BaseListItem() {
    override fun toString(): String {
        return "CoHostInviteListTitleItem(title=$title)"
    }
}
