/*
 * Reacts to page selection in the avatar creation pager. After a vibration it drops reselection of
 * the current page and out-of-range positions, and otherwise sets the view model's avatar status
 * to the selected page item. When the move crosses between the default status and a non-default
 * one, it takes the model selected on the side being left. It then looks up the same gecko id in
 * the note's background images and selects that background. A slide event with from and to status
 * tags and a draft flag is logged afterwards, whichever path the status update took.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment

/**
 * 头像页面滑动监听器
 * 处理头像/背景切换逻辑 + 打点 thought_edit_page_avatar_head_slide
 */
class AvatarPageChangeListener(
    private val fragment: StoryThoughtAvatarCreationFragment
) : PageChangeListener8() {

    override fun onPageSelected(position: Int) {
        // Without a context the listener returns before vibrating, updating state or logging.
        val context = fragment.getContext() ?: return
        VibratorHelper2(context).playPattern(0)

        val viewModel = fragment.viewModel
        // currentPage and avatarPageList must hold values here, because the !! operators throw
        // otherwise.
        if (position == viewModel.currentPage.value!!) return

        val avatarPageList = viewModel.avatarPageList.value!!
        // This range guard and the reselection check above both return before the tracking event
        // is sent.
        if (position < 0 || position >= avatarPageList.size) return

        val fromStatus = viewModel.currentStatus.value ?: AvatarBackgroundStatus.DEFAULT
        val pageItem = ListUtils17.itemAt(position, avatarPageList)
        // A null page item is treated as DEFAULT only for the comparisons, and avatarStatusState
        // still receives the item itself.
        val pageStatus = pageItem ?: AvatarBackgroundStatus.DEFAULT

        // The labelled block lets each early exit set the status and still fall through to
        // tracking.
        run selection@{
            val storyNoteData = viewModel.storyNoteData ?: run {
                viewModel.avatarStatusState.value = pageItem
                return@selection
            }

            // Moving from DEFAULT to another status uses backgroundModels at
            // selectedBackgroundIndex, or index 0 when that is null. The reverse move uses
            // avatarModels at selectedAvatarIndex. A move that stays on the same side only sets
            // the status.
            val currentModel: BackgroundModel? = when {
                fromStatus == AvatarBackgroundStatus.DEFAULT && pageStatus != AvatarBackgroundStatus.DEFAULT -> {
                    val models = viewModel.backgroundModels.value
                    if (models != null) ListUtils17.itemAt(viewModel.selectedBackgroundIndex.value ?: 0, models) else null
                }
                fromStatus != AvatarBackgroundStatus.DEFAULT && pageStatus == AvatarBackgroundStatus.DEFAULT -> {
                    val models = viewModel.avatarModels.value
                    if (models != null) ListUtils17.itemAt(viewModel.selectedAvatarIndex.value ?: 0, models) else null
                }
                else -> {
                    viewModel.avatarStatusState.value = pageItem
                    return@selection
                }
            }

            val images = storyNoteData.backgroundImageList ?: run {
                viewModel.avatarStatusState.value = pageItem
                return@selection
            }
            // If currentModel is null, an image whose gecko id is null can match, but its null gid
            // then sends the flow to the plain status update.
            val matchingImage = images.firstOrNull { it.backgroundGeckoId == currentModel?.backgroundGeckoId }
            val gid = matchingImage?.backgroundGeckoId
            if (matchingImage != null && gid != null) {
                // The flag is true only across the status update and the selectBackgroundByGeckoId
                // call, and the status is assigned before the background is selected.
                viewModel.isSelectingBackground = true
                viewModel.avatarStatusState.value = pageItem
                viewModel.selectBackgroundByGeckoId(gid)
                viewModel.isSelectingBackground = false
            } else {
                viewModel.avatarStatusState.value = pageItem
            }
        }

        // Tracking
        val trackingInfo = viewModel.buildTrackingInfo()
        val isDraftVal = if (viewModel.isDraftMode()) 1 else 0
        val fromTypeTag = viewModel.getEntryTypeTag(fromStatus)
        // The to-tag comes from latestStatus as it stands after the update above, not from
        // pageStatus.
        val latestStatus = viewModel.latestStatus.value ?: AvatarBackgroundStatus.DEFAULT
        val toTypeTag = viewModel.getEntryTypeTag(latestStatus)

        val params = ThoughtEventTracker.buildEventParams(trackingInfo)
        params.putString("from_status", fromTypeTag)
        params.putString("to_status", toTypeTag)
        // putInt takes the value first and the key second.
        params.putInt(isDraftVal, "is_draft")
        EventLogger13.trackEventAll("thought_edit_page_avatar_head_slide", params.params)
    }
}
