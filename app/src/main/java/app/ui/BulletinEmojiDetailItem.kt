/*
 * Holds one user's emoji action as a list entry, and compares entries by data-class equality over
 * all five fields.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

/**
 * 表情详情列表条目：某用户对某表情做了动作。
 */
data class BulletinEmojiDetailItem(
    /** 触发动作的用户。 */
    val actionUser: User,
    /** 用户选择的表情。 */
    val actionEmoji: String,
    /** 是否为创作者本人的动作。 */
    val isCreatorAction: Boolean,
    /** 是否属于"全部" tab。 */
    val isAllTab: Boolean,
    /** 排序序号。 */
    val orderNum: Int,
) : DiffItem2 {
    /**
     * Identity is full equality, so a change to any field, even orderNum, is seen as a different
     * item rather than an update.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
