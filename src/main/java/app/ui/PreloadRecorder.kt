/*
 * Shared store that preload code appends to: lazily created lists of start events, success records
 * and other records, a stats map, and the recorder thread with its handler. startThread creates
 * the HandlerThread only once, using a double-checked lock on this object. It then posts
 * RecorderStarter to the scheduler's executor, which actually starts the thread.
 */
package app.ui

import android.os.HandlerThread
import java.util.LinkedList
import tiktok.preload.dispatcher.RunnableHandler

/**
 * 收集预加载任务的事件记录。
 */
internal object PreloadRecorder {
    internal var thread: HandlerThread? = null
    internal var handler: RunnableHandler? = null

    // 事件容器，惰性初始化（仅在首次使用时创建）
    internal val startEventsLazy = lazy {
        LinkedList<PreloadStartEvent>()
    }
    internal val recordsLazy = lazy {
        LinkedList<PreloadRecord2>()
    }
    internal val eventsLazy = lazy {
        LinkedList<PreloadRecord2>()
    }
    internal val statsLazy = lazy {
        HashMap<Call<*>, MutableSet<PreloadRecord2>>()
    }

    fun startThread() {
        if (thread == null) {
            synchronized(this) {
                if (thread == null) {
                    thread = HandlerThread("arsenal-preload-recorder")
                    PreloadScheduler3.executorLimit.value.apply {
                        post(RecorderStarter)
                    }
                }
            }
        }
    }
}
