/*
 * Holds one inline bulletin entry. It passes fixed inline values to the BulletinBaseItem
 * constructor, and its overrides return this class's own constructor properties instead of what
 * the base stored. PostScriptManager builds these items as post-script guides and finds them again
 * by templateType. The data-class equality and copy cover only the primary-constructor properties.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem

data class InlineBulletinItem(
    val inlineId: Long?,
    val inlineStatus: Int,
    val type: BulletinItemType,

    val inlineCreatorTime: Long,
    val inlineUpdateTime: Long?,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
    val bottomMargin: Int = 0,
    val mockContent: Boolean,
    val sourceLabel: String? = null,
    val text: CharSequence = "",
    val templateType: Int = BulletinGuideType.DEFAULT.type,
    val contentType: BulletinItemType = BulletinItemType.NONE,
    val extra: String? = null

) : BulletinBaseItem(
    BulletinItemType.INLINE_MSG,
    BulletinContentType.INLINE,
    0,
    true,
    inlineCreatorTime,
    inlineUpdateTime,
    inlineId,
    null,
    null,
    inlineStatus,
    BulletinDefaults.create(),
    isFirst,
    isLast,
    false,
    0,
    bottomMargin,
    null,
    false,
    ArrayList(),
    BulletinBaseItem.DEFAULT_PAYLOAD,
    0,
    ArrayList(),
    true,
    sourceLabel,
    0,
    null,
    null,
    null
) {
    /**
     * This returns the constructor's type, not the INLINE_MSG passed to the base, so a post-script
     * guide built with BulletinItemType.NONE reports NONE here.
     */
    override fun bulletinType(): BulletinItemType = type

    override fun createTime(): Long = inlineCreatorTime

    override fun isMockContent(): Boolean = mockContent

    override fun itemId(): Long? = inlineId

    override fun padding(): Int = bottomMargin

    /**
     * This returns sourceLabel. PostScriptManager fills it with the current user id.
     */
    override fun ownerUid(): String? = sourceLabel

    override fun status(): Int = inlineStatus

    override fun updateTime(): Long? = inlineUpdateTime

    override fun isFirstInSequence(): Boolean = isFirst

    override fun isLastInSequence(): Boolean = isLast

    override fun toString(): String {
        // The base string is followed by the sequence flags and the margin, for example "... +
        // isFirst:true + isLast:false + padding0 ".
        return "${super.toString()} + isFirst:$isFirst + isLast:$isLast + padding$bottomMargin "
    }
}
