/*
 * Search result row holding a notice search item plus its keyword, tag and tracking parameters. It
 * is always of NORMAL type, has no id, is always reported, and diffs by equality with no change
 * payload.
 */
package app.ui

internal class NoticeListItem(
    override val uniqueId: String,
    override val eventParams: Map<String, String>,
    val searchItem: MusNoticeSearchItem,
    val keyWord: String,
    val noticeTag: String,
    override val tabName: String?
) : InboxSearchReportItem {
    override val type = InboxSearchItemType.NORMAL
    override val id: String? = null
    override val needReport = true
    override fun getChangePayload(seu: DiffItem2<*>): Any? {
        return null
    }

    override fun areItemTheSame(seu: DiffItem2<*>): Boolean {
        return seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2<*>): Boolean {
        return seu == this
    }
}
