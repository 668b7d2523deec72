package app.ui

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM

/**
 * Coroutine body launched from the bottom bar of the highlights creation screen.
 */
internal suspend fun bottomBarCoroutine(creationVM: StoryHighlightsCreationVM) {
    // Begin and end share one label, bracketing the delete call.
    TraceLogger.begin("HighlightsCreationScreenKt@fa16.BottomBar\$3\$2\$1\$1")
    creationVM.deleteHighlight()
    TraceLogger.end("HighlightsCreationScreenKt@fa16.BottomBar\$3\$2\$1\$1")
}
