/*
 * Asks the manager to create an empty highlight from the sheet's current title, pending highlight
 * id and current aweme id, and returns the manager's response, which may be null.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

/** 调用 manager 创建新合集。 */
internal class CreateButtonResponseSuspend(
  private val manager: IStoryHighlightsMyDataManager,
  private val context: Context,
  private val vm: StoryHighlightsImmersiveSheetVM,
) {
  /**
   * Null ids are sent as empty strings. Nothing here switches dispatcher, so the call runs
   * wherever the caller runs it.
   */
  @Suppress("RedundantSuspendModifier")
  suspend operator fun invoke(): StoryHighlightCreateOrUpdateResponse? = manager.createEmptyHighlight(
    context,
    vm.titleState.value,
    vm.pendingHighlightId ?: "",
    vm.currentAwemeId ?: "",
  )
}
