/*
 * Turns a changed sticker effect into an update event for the recent-sticker view model, first
 * replacing composer effects with their stored recent entry.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class RecentStickerChangeJob(private val effect: LiveEffect) {
    suspend fun run() {
        val stepName = "RecentStickerManager@30a7.onChange\$1\$1"
        TraceSection.begin(stepName)
        // Non-composer effects are sent as they are, and each early return closes the trace
        // section before leaving.
        if (!EffectTypeChecker.isComposerEffect(effect)) {
            RecentStickerManager.viewModel?.mutableEventFlow?.emit(UpdateRecentEffect(effect))
            TraceSection.end(stepName)
            return
        }
        val categoryId = effect.getCategoryId()
        if (categoryId == null) {
            TraceSection.end(stepName)
            return
        }
        val stickerPanelName = EffectConstants.STICKER_PANEL
        val nodeId = effect.getEffectId()
        if (nodeId == null) {
            TraceSection.end(stepName)
            return
        }
        // The lookup uses the category, the sticker panel and the effect id, so a missing id or no
        // match sends nothing.
        val recentEffect = ComposerManager.getRecentEffect(categoryId, stickerPanelName, nodeId)
        if (recentEffect != null) {
            RecentStickerManager.viewModel?.mutableEventFlow?.emit(UpdateRecentEffect(recentEffect))
        }
        TraceSection.end(stepName)
    }
}
