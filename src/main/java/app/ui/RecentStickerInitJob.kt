/*
 * Emits RetryingEffectState on the recent panel's view model events inside a trace section, and is
 * launched by the panel's click listener.
 */
package app.ui

suspend fun recentStickerInitJob(panel: RecentStickerListView) {

    TraceSection.begin("RecentStickerListView@748f.<init>\$1\$1")
    panel.viewModel.events.emit(RetryingEffectState)
    TraceSection.end("RecentStickerListView@748f.<init>\$1\$1")
}
