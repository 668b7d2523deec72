/*
 * Fetches the next page of awemes that can be added, using the picker's cursor and the current
 * collection id.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAvailableAwemesResponse

/** 加载可选视频列表，失败时返回 null。 */
internal class LoadAwemePreviewSuspend(private val vm: StoryHighlightsCreationVM) {
  @Suppress("RedundantSuspendModifier")
  suspend operator fun invoke(): StoryHighlightAvailableAwemesResponse? = runCatching {
    StoryApi.instance.highlightAvailableAwemes(
      vm.awemePickerState.value.nextCursor,
      vm.currentCollection?.collectionId,
    )
  }.getOrNull()
}
