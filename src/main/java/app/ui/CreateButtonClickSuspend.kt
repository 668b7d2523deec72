/*
 * Handles a tap on the create button. It marks the sheet as loading and runs
 * CreateButtonResponseSuspend on the IO dispatcher. It then writes the new collection's id, title
 * and aweme into the view model and reports the outcome to StoryHighlightsTracker.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.withContext

/** “新建”按钮点击处理。 */
internal class CreateButtonClickSuspend(
  private val vm: StoryHighlightsImmersiveSheetVM,
  private val defaultTitle: String,
  private val manager: IStoryHighlightsMyDataManager,
  private val context: Context,
) {
  suspend operator fun invoke() {
    vm.loadStateHolder.value = LoadState.LOADING
    // Only the manager call moves to the IO dispatcher. The view model states are set on the
    // caller's context once withContext returns.
    val response = withContext(CoroutineDispatchers.ioDispatcher) { CreateButtonResponseSuspend(manager, context, vm).invoke() }
    val groupId = if (vm.isEditMode) "video_addto_panel_entrance" else "video_addto_btn"
    // A null response means failure: the state goes to ERROR and the title reverts to
    // defaultTitle.
    if (response == null) {
      vm.loadStateHolder.value = LoadState.ERROR
      vm.titleState.value = defaultTitle
      StoryHighlightsTracker.trackCreate(vm.enterFrom, null, groupId, false)
    } else {
      // A missing collectionDetail leaves highlightId as an empty string rather than null.
      vm.highlightId = response.collectionDetail?.collectionId ?: ""
      vm.titleState.value = response.collectionDetail?.title ?: defaultTitle
      vm.currentAweme = response.collectionContainerAweme
      vm.loadStateHolder.value = LoadState.SUCCESS
      StoryHighlightsTracker.trackCreate(vm.enterFrom, response.collectionDetail?.collectionId, groupId, true)
    }
  }
}
