/*
 * Chat group list entry whose diff checks treat two items as the same, with unchanged contents,
 * when both wrap groups with equal groupId.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreChatGroupStruct

class ExploreChatGroupItem(val chatGroup: ExploreChatGroupStruct) : ExploreItem() {

    override fun areItemTheSame(other: DiffItem): Boolean {
        return chatGroup.groupId == (other as? ExploreChatGroupItem)?.chatGroup?.groupId
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return (other as? ExploreChatGroupItem)?.chatGroup?.groupId == chatGroup.groupId
    }
}
