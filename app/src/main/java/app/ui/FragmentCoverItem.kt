/*
 * Holds the display data for one fragment cover in a diffing list. Rows are the same item when
 * their fragment ids match. Contents are equal only when cover URL, posted flag, description, icon
 * and video status all match, so changes to any other field do not mark the row as changed.
 */
package app.ui

/**
 * 分段分片
 */
data class FragmentCoverItem(
    val coverUrl: String,
    val isPosted: Boolean,
    val icon: String,
    val desc: String,
    val videoStatus: Int,
    val fragmentId: Long,
    val replayRoomId: String,
    val replayTitle: String,
    val ownerUserId: String,
    val supportBbDownload: Boolean,
    val isBBFans: Boolean,
    val isFromCampaign: Boolean
) : DiffItem {

    /**
     * The no-arg constructor uses empty strings, zeros and false for every field except isBBFans,
     * which defaults to true.
     */
    constructor() : this("", false, "", "", 0, 0L, "", "", "", false, true, false)

    override fun areItemTheSame(newItem: DiffItem): Boolean {
        val newFragmentItem = newItem as? FragmentCoverItem ?: return false
        return fragmentId == newFragmentItem.fragmentId
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val newFragmentItem = newItem as? FragmentCoverItem ?: return false
        return coverUrl == newFragmentItem.coverUrl &&
                isPosted == newFragmentItem.isPosted &&
                desc == newFragmentItem.desc &&
                icon == newFragmentItem.icon &&
                videoStatus == newFragmentItem.videoStatus
    }

    /**
     * A null payload means the list gets no partial update data for a changed row.
     */
    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }
}
