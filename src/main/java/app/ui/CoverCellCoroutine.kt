package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview

/**
 * Coroutine body launched from the cover cell of the highlights edit-cover screen.
 */
internal suspend fun coverCellCoroutine(
    creationVM: StoryHighlightsCreationVM,
    context: Context,
    preview: StoryHighlightAwemePreview
) {
    // Begin and end share one label, so the trace span brackets just this call.
    TraceLogger.begin("HighlightsEditCoverScreenKt@8af8.CoverCell\$1\$1\$1")
    creationVM.selectPreviewCover(context, preview)
    TraceLogger.end("HighlightsEditCoverScreenKt@8af8.CoverCell\$1\$1\$1")
}
