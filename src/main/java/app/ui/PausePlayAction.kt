/*
 * Pauses the watch-video countdown when the paused video is the one playing or nothing is playing.
 * It stops TimerManager2's tick, has every registered listener save its progress, and pauses the
 * watch-video poll scheduler when that controller has tasks. It then asks IWatchVideoService to
 * pause playback.
 */
package app.ui

import com.bytedance.touchpoint.api.service.IWatchVideoService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl
import kotlin.jvm.functions.Function0

class PausePlayAction(
	val service: SpecActServiceImpl,
	val pauseAid: String,
	extra: String
) : Function0<Unit> {
	override fun invoke() {
		StringBuilderUtils.logBuilder(
			StringBuilderUtils.newBuilder()
				.append("onPausePlay ...before playing aweme:")
				.append(this.service.currentAweme?.aid)
				.append(",pause aweme:")
				.append(this.pauseAid)
		)

		val currentAweme = this.service.currentAweme?.aid
		// A pause for a different video is ignored apart from the log line above.
		if ((this.pauseAid == currentAweme) || this.service.currentAweme == null) {
			// Stop the shared timer and let every listener persist its progress.
			if (TimerManager2.isRunning) {
				TimerManager2.isRunning = false
				TimerManager2.handler.removeCallbacks(TimerManager2.tickRunnable)
			}
			for (listener in TimerManager2.listeners as ArrayList<TimerListener4>) {
				listener.persistProgress()
			}

			val controller = WatchVideoTaskProvider.get()
			if (controller.tasks.isNotEmpty()) {
				controller.pollScheduler.pause()
			}

			(ServiceManager.get().getService(IWatchVideoService::class.java)).pausePlay()
		}
	}
}
