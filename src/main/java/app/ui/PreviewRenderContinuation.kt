/*
 * Submits the currently selected preview item. It finds the item at the view model's current index
 * and raises the assem's loading flag. A video goes to item selection; an image set goes to tag
 * submission with the caption, metadata, AIGC flag and tags from the preview state. A "post" toast
 * follows either branch.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

internal class PreviewRenderContinuation(
    private val viewModel: CarouselViewModel,
    private val assem: TakoContentPreviewAssem,
    private val previewState: DrawingPreviewState
) {
    suspend fun run() {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi\$2\$5\$3\$1")
        val content = viewModel.getContent()
        val items = content.items
        val currentIndex = viewModel.getCurrentIndex()
        val selectedItem = ListUtils17.getOrNull(currentIndex, items)
        // An index outside the items gives null, so nothing is submitted, no toast is shown and
        // the loading flag is left unchanged.
        if (selectedItem == null) {
            TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi\$2\$5\$3\$1")
            return
        }
        assem.loadingFlag.setValue(true)
        when (selectedItem) {
            is TakoContentPreviewItem.Video -> {
                assem.getMultiImageAbility().onItemSelected(selectedItem.video)
            }
            is TakoContentPreviewItem.Image -> {
                assem.getMultiImageAbility().onTagsSubmitted(
                    selectedItem.imageUrls,
                    previewState.caption,
                    previewState.metadata,
                    previewState.isAIGC,
                    previewState.tags
                )
            }
            else -> throw NoWhenBranchException()
        }
        assem.getMultiImageAbility().onToast("post")
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi\$2\$5\$3\$1")
    }
}
