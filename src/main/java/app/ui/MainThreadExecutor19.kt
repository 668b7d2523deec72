package app.ui

import android.os.Looper

object MainThreadExecutor19 : CleanupAction {
    /**
     * Off the main thread, cleanup returns before CleanupTasks.runAll has run.
     */
    override fun cleanup() {
        val task: () -> Unit = { CleanupTasks.runAll() }
        // Run right away when already on the main thread, otherwise post it there
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke()
            return
        }
        MainThreadPoster.post(Runnable(task))
    }
}
