package app.ui

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM

/**
 * Coroutine body of `StoryHighlightsOpenGalleryHelper.onActivityResult`;
 * forwards the picked uri to the creation ViewModel.
 */
internal suspend fun activityResultGalleryCoroutine(
    creationVM: StoryHighlightsCreationVM,
    context: Context,
    uri: Uri
) {
    TraceLogger.begin("StoryHighlightsOpenGalleryHelper@c329.onActivityResult\$1")
    // Forwarded as is; unlike the gallery cell path, this uri is never null.
    creationVM.setCoverFromUri(context, uri)
    TraceLogger.end("StoryHighlightsOpenGalleryHelper@c329.onActivityResult\$1")
}
