package app.ui

import com.bytedance.android.livesdk.replay.proto.PublishPageParams
import com.bytedance.android.livesdk.replay.proto.TextStickerConfig

/**
 * Holds one highlight video fragment for a diffing list; the val fields are fixed per instance,
 * while the var fields such as isPosted and postStatus can be changed after creation.
 */
data class LiveHighlightVideoItem(
    val type: Int,
    val roomId: String,
    val needShare: Boolean,
    val fragmentId: Long,
    val coverUrl: String,
    val title: String,
    val videoStatus: Int,
    val playUrl: String,
    val downloadUrl: String,
    val messageContentPb: String,
    val replayRelativeTime: Long,
    val duration: Float,
    val fragmentTypeNew: Int,
    val publishPageParams: PublishPageParams?,
    val businessExtra: String,
    var isPosted: Boolean,
    var postStatus: Int,
    val videoSize: Int,
    val shareScene: String,
    val userType: Int,
    val createTime: Long,
    val roomRevertSwitchOpen: Boolean,
    val revertStatus: Int = 0,
    val showRevertVideo: Boolean = false,
    val revivePlayUrl: String,
    val isQuickPost: Boolean,
    var successTipEnable: Boolean,
    var failTipEnable: Boolean,
    val videoWidth: Long = 0,
    val videoHeight: Long = 0,
    val vid: String = "",
    var selectMusic: Long = 0,
    val fileId: String,
    var textStickerVisible: Boolean,
    var textStickerConfig: TextStickerConfig?,
    var captionCenterOffsetX: Double = 0.0,
    var captionCenterOffsetY: Double = 0.0
) : DiffItem2 {
    /**
     * Contents count as the same when isPosted and revertStatus match, so a change to any other
     * field alone, such as title or videoStatus, still reports the same contents.
     */
    override fun areContentsTheSame(item: DiffItem2) =
        (item is LiveHighlightVideoItem && isPosted == item.isPosted && revertStatus == item.revertStatus)

    /**
     * Identity rests only on fragmentId, so two items with equal fragmentId are treated as one row
     * whatever their other fields hold.
     */
    override fun areItemTheSame(item: DiffItem2) =
        (item is LiveHighlightVideoItem && fragmentId == item.fragmentId)

    /**
     * The checks run in order and the first match wins: if videoStatus and isPosted both differ
     * the payload is 2, not 3; an item of another type also gives 2, and null means none of the
     * three fields differ.
     */
    override fun getChangePayload(item: DiffItem2) = when {
        item !is LiveHighlightVideoItem || videoStatus != item.videoStatus -> 2
        item.isPosted != isPosted -> 3
        item.revertStatus != revertStatus -> 4
        else -> null
    }
}
