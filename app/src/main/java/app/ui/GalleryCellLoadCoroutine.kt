package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM

/**
 * Coroutine body launched from the gallery cell of the highlights edit-cover screen.
 * An unparsable uri string is passed on as null.
 */
internal suspend fun galleryCellLoadCoroutine(
    creationVM: StoryHighlightsCreationVM,
    context: Context,
    uriString: String?
) {
    TraceLogger.begin("HighlightsEditCoverScreenKt@8af8.GalleryCell\$1\$1\$1\$1")
    // A null string and any parse failure both give null, which is still passed to
    // setCoverFromUri.
    val selectedUri = if (uriString == null) null else try {
        UriProtector.parse(uriString)
    } catch (t: Throwable) {
        null
    }
    creationVM.setCoverFromUri(context, selectedUri)
    TraceLogger.end("HighlightsEditCoverScreenKt@8af8.GalleryCell\$1\$1\$1\$1")
}
