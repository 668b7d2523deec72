/*
 * Describes one notice kind by key, title, summary, tag, label and config. The companion items are
 * created lazily on first use and then shared, and the section delegate is a SpecDelegateImpl
 * wrapping this instance.
 */
package app.ui

class NoticeSpec(val key: String, val title: String, val summary: String, val tag: String, val label: String, val config: ItemConfig) : NoticeSectionHost() {
    companion object {
        val mentionItem by lazy { MentionItem() }
        val likeItem by lazy { LikeItem() }
        val followItem by lazy { FollowItem() }
        val commentItem by lazy { CommentItem() }
        val giftItem by lazy { GiftItem() }
        val tiktokItem by lazy { TiktokItem() }
    }
    override fun createDelegate(): NoticeSection = SpecDelegateImpl(this)
}
