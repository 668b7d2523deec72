/*
 * Runnable posted by PreloadRecorder.startThread. Under the PreloadRecorder lock it creates the
 * thread if it is absent and starts it only when it is not alive. It then installs a handler that
 * calls PreloadRecordFlusher.flush, delayed by 10000 ms. run rethrows unless ExceptionFilter deems
 * the error ignorable.
 */
package app.ui

import android.os.HandlerThread
import tiktok.preload.dispatcher.RunnableHandler

object RecorderStarter : Runnable {

    @JvmStatic
    fun startRecorder() {
        synchronized(PreloadRecorder) {
            if (PreloadRecorder.thread == null) {
                PreloadRecorder.thread = HandlerThread("arsenal-preload-recorder")
            }
            // 启动线程
            val thread = requireNotNull(PreloadRecorder.thread)
            // 如果启动过了, 则无需再启动
            if (!thread.isAlive) {
                thread.start()
                PreloadRecorder.handler = RunnableHandler(thread.looper) { PreloadRecordFlusher.flush() }.apply {
                    sendEmptyMessageDelayed(0, 10000L)
                }
                return
            }
        }
    }

    override fun run() {
        try {
            startRecorder()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
    }

}
