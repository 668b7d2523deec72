/*
 * Loads the personalized emojis into the panel, sets its content layout's visibility by whether
 * any were found, rebuilds the emoji items and launches follow-up work on the IO dispatcher.
 */
package app.ui

import android.view.View

class AddMiniEmojiPanelContinuation(private val panel: HorizontalEmojiPanel) {
    suspend operator fun invoke() {
        TraceLogger.begin("HorizontalEmojiMiniPanel@cf65.addMiniEmojiPanel$1")
        val emojiList = PersonalizedEmojiManager.loadEmojis()
        panel.emojiList = emojiList
        val layoutView = panel.contentLayout
        if (layoutView != null) {
            // INVISIBLE hides an empty panel but keeps its layout space.
            if (emojiList.isEmpty()) {
                ViewUtils.applyVisibility(View.INVISIBLE, layoutView)
            } else {
                ViewUtils.applyVisibility(View.VISIBLE, layoutView)
            }
        }

        panel.rebuildEmojiItems()
        CoroutineLauncher.runOn(IoDispatcher.dispatcher, AddMiniEmojiPanelNestedContinuation(panel))
        TraceLogger.end("HorizontalEmojiMiniPanel@cf65.addMiniEmojiPanel$1")
    }
}
