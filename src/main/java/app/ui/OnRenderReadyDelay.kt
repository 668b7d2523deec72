/*
 * Waits 500 ms through DelayHelper, then sets isRender to true in the view model's state, inside a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentVM

suspend fun VideoQuickCommentVM.OnRenderReadyDelay() { TraceSection.begin("VideoQuickCommentVM@96f5.onRenderReady\$1"); DelayHelper.delay(500L); setState { copy(isRender=true) }; TraceSection.end("VideoQuickCommentVM@96f5.onRenderReady\$1") }
