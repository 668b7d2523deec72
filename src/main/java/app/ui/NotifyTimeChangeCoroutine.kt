/*
 * Emits an InviteCountDownWallpaperChange event carrying the given remaining time on the view
 * model's eventFlow, within a trace section.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel

internal suspend fun NotifyTimeChangeCoroutine(
    model: AigcWallpaperGuestViewModel,
    time: Long
) {
    TraceSection.begin("AigcWallpaperGuestViewModel@bde9.notifyTimeChange\$1")
    var viewModel = model
    var remaining = time
    // The time value is passed through unchanged as timeRemaining.
    val event = InviteCountDownWallpaperChange(timeRemaining = remaining)
    viewModel.eventFlow.emit(event)
    TraceSection.end("AigcWallpaperGuestViewModel@bde9.notifyTimeChange\$1")
}
