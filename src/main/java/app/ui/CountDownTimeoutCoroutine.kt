/*
 * Emits the GuestWallpaperShared event on the view model's eventFlow, between the begin and end
 * markers of a trace section named after countDownTimeout.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel

internal suspend fun CountDownTimeoutCoroutine(model: AigcWallpaperGuestViewModel) {
    TraceSection.begin("AigcWallpaperGuestViewModel@bde9.countDownTimeout\$1")
    var viewModel = model
    viewModel.eventFlow.emit(
            GuestWallpaperShared)
    TraceSection.end("AigcWallpaperGuestViewModel@bde9.countDownTimeout\$1")
}
