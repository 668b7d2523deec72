/*
 * Removes the match hammer view model's sticker panel, bracketed by begin and end trace markers
 * carrying this job's own label.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel

suspend fun MatchHammerDismissDizzinessFallbackJob(
  MatchHammerViewModel: MatchHammerViewModel,
) {
  TraceLogger.begin("MatchHammerViewModel@6ded.dismissDizzinessEffect$2")
  MatchHammerViewModel.removeStickerPanel()
  TraceLogger.end("MatchHammerViewModel@6ded.dismissDizzinessEffect$2")
}
