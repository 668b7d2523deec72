/*
 * Asks the match hammer view model to remove its sticker panel, wrapped in begin and end trace
 * markers under this job's label.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel

suspend fun MatchHammerDismissDizzinessJob(
  MatchHammerViewModel: MatchHammerViewModel,
) {
  TraceLogger.begin("MatchHammerViewModel@6ded.dismissDizzinessEffect$1")
  MatchHammerViewModel.removeStickerPanel()
  TraceLogger.end("MatchHammerViewModel@6ded.dismissDizzinessEffect$1")
}
