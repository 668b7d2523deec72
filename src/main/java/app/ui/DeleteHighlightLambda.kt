/*
 * Handles the remove menu item. It logs the click, then shows one of two dialogs from
 * IStoryHighlightsDeleteDialogService, chosen by the story count. Each dialog gets its own
 * callback object built from the captured fields.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsDeleteDialogService
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl

/** 删除菜单项的 block。 */
internal class DeleteHighlightLambda(
  private val impl: StoryHighlightsImmersiveActionServiceImpl,
  private val enterFrom: String,
  private val highlightId: String,
  private val collectionTitle: String,
  private val storyCount: Int?,
  private val context: Context,
  private val onComplete: () -> Unit,
  private val fragment: Fragment,
  private val aweme: Aweme,
  private val onResult: (String?) -> Unit,
) : Function1<Any?, Unit> {
  /**
   * The argument is ignored; every input comes from the constructor.
   */
  override fun invoke(p1: Any?) {
    StoryHighlightsTracker.trackMenuClick(enterFrom, highlightId, collectionTitle, "remove")
    // A storyCount of 1 or 0 picks showDeleteDialog with a StoryHighlightsLaunchBlock that carries
    // onComplete. A null count, or 2 and more, picks showDeleteConfirm with an
    // ImmersiveActionLambda that carries aweme and onResult.
    if (storyCount != null && storyCount <= 1) {
      // If the service can't be found, no dialog is shown.
      pluggableSpi(IStoryHighlightsDeleteDialogService::class.java)?.showDeleteDialog(
        context, StoryHighlightsLaunchBlock(impl, collectionTitle, onComplete, fragment),
      )
    } else {
      pluggableSpi(IStoryHighlightsDeleteDialogService::class.java)?.showDeleteConfirm(
        context, ImmersiveActionLambda(impl, collectionTitle, aweme, onResult, fragment),
      )
    }
  }
}
