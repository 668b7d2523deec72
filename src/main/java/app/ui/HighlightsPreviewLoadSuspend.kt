/*
 * Runs when the preview page shows. It fills the picker's preview list from the data manager when
 * that service is available, then requests the selectable awemes. While stories are being added,
 * it keeps reacting to the view model's events.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

/**
 * 预览页显示时启动的协程。
 */
internal class HighlightsPreviewLoadSuspend(
  private val vm: StoryHighlightsCreationVM,
  private val activity: Activity,
) {
  @Suppress("RedundantSuspendModifier")
  suspend operator fun invoke() {
    // 预先填充可选视频列表
    val svc = pluggableSpi(IStoryHighlightsMyDataManager::class.java)
    if (svc != null && svc.isAvailable()) {
      // copy changes only previewAwemeList, and a null result becomes an empty list.
      vm.awemePickerState.value = vm.awemePickerState.value.copy(
        previewAwemeList = pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.getAwemePreviews() ?: emptyList(),
      )
    }
    // 加载可选视频
    vm.fetchAvailableAwemes()
    // 添加快拍时持续监听事件
    if (vm.isAddingStories) {
      // collect suspends here until the flow completes or the coroutine is cancelled.
      // CreationComplete opens the feed, and NavigateToEdit does nothing.
      vm.eventFlow.collect {
        when (it) {
          is NavigateToEdit -> {
          }

          is CreationComplete -> NavContext.open(activity, SystemRoute.Feed)
        }
      }
    }
  }
}
