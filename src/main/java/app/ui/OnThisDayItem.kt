/*
 * Builds an OnThisDay cell that answers the inbox item interfaces with mostly fixed values.
 * Diffing uses data-class equality over every constructor field, including the mutable priority.
 * Any field change therefore makes it a different item, with no change payload. Its unique id
 * depends only on the aweme's aid, so every entry without an aweme gets the id
 * "skylight_onthisday_null".
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.profile.model.User

data class OnThisDayItem(
    val aweme: Aweme?,
    val viewCount: Int,
    val isPosted: Int,
    val pastMemoryKey: String,
    var priority: Int,
    val awemes: List<Aweme>?,
    val localMedias: List<MediaModel>?,
    val hasScannedAlbum: Boolean,
    val onThisDayEnterMethod: String,
) : DiffItem2, PrioritizedItem3, RankedUserItem, SkylightInboxItem {

    /**
     * Ignores the threshold and returns the mutable priority; the inbox page sets it to 2000 for
     * the entries it builds locally.
     */
    override fun getItemPriority(threshold: Int): Int {
        return priority
    }

    override fun itemUniqueId(): String {
        return "skylight_onthisday_${aweme?.aid}"
    }

    override fun biz(): BizType {
        return SkylightType.ON_THIS_DAY
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun getCellType(): String {
        return "on_this_day"
    }

    override fun getReRankType(): Int? {
        return -1
    }

    override fun getReRankSequence(): Int {
        return -1
    }

    /**
     * Any other OnThisDayItem reports unchanged whatever its fields hold; only items of another
     * type reach the success branch.
     */
    override fun isItemChanged(seu: DiffItem2): ItemChangeResult {
        if (seu !is OnThisDayItem) {
            return ItemChanges.success("unknown")
        }
        return ItemChanges.unchanged()
    }

    override fun getItemFilterUid(triggerType: String): String {
        return "ignore"
    }

    override fun getUser(): User? = null

    override fun isSingleUser(): Boolean = false

    /**
     * Prints a label other than the class's own name, so log lines show StoryOnThisDayInboxItem.
     */
    override fun toString(): String {
        return "StoryOnThisDayInboxItem(aweme=$aweme, viewCount=$viewCount, isPosted=$isPosted, " +
            "pastMemoryKey=$pastMemoryKey, priority=$priority, awemes=$awemes, localMedias=$localMedias, " +
            "hasScannedAlbum=$hasScannedAlbum, onThisDayEnterMethod=$onThisDayEnterMethod)"
    }
}
