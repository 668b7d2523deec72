/*
 * Holds one upload's inputs, its state and its result channel. Each call to start launches
 * UploadFrameTaskCoroutine on the task's own background scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FrameUploadTask(
    val manager: FrameUploadManager, // 外部类，抽取依赖
    val source: UploadTaskParam,
    var state: UploadState,
    val options: FrameUploadOptions,
    val extra: FrameUploadExtra,
    val listener: PreloadRequestConfig,
) {
    val resultSubject: ObservableData<String> = ObservableData()
    /**
     * Read once when the task is built, so it does not follow values published to resultSubject
     * later.
     */
    val resultValue: String? = resultSubject.currentValue()
    val result: ObservableWrapper4<String> = ObservableWrapper4(resultSubject)
    val lazyDecoder = lazy {
        FrameDecoder(
            manager.getCacheKey(),
            source,
            options,
            extra,
            listener,
        )
    }

    /**
     * The manager cancels this scope on destroy.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers2.background)

    fun start() {
        scope.launch {
            UploadFrameTaskCoroutine(manager, this@FrameUploadTask).run()
        }
    }
}
