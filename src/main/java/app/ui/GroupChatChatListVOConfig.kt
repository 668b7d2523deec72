/*
 * Supplies the group chat list config, whose custom area list defaults to an immutable
 * single-element list holding NoticeRule1.
 */
package app.ui

import java.util.Collections

data class GroupChatChatListVOConfig(
    private val customVOAreaList: List<NoticeRuleSource<*>> = Collections.singletonList(
        NoticeRule1
    )
) : CustomChatListVOConfig() {

    override fun getCustomVOAreaList(): List<NoticeRuleSource<*>> {
        return customVOAreaList
    }
}
