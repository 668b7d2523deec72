/*
 * Runs a Runnable on the main thread, otherwise handing it to ViewUtils5.postRunnable with
 * MainHandler's handler.
 */
package app.ui

import android.os.Handler
import android.os.Looper

object MainThreadRunner7 {

	@JvmStatic
	fun runOnMainThread(runnable: Runnable) {
		val mainHandler: Handler = MainHandler.getHandler()
		// When already on the main looper, the runnable executes synchronously before returning.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			runnable.run()
		} else {
			ViewUtils5.postRunnable(mainHandler, runnable)
		}
	}
}
