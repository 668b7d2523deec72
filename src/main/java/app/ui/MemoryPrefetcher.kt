/*
 * Warms images from the disk cache: prefetchMemory builds a disk-cache request, registers its data
 * source for closing, arms a 3 s timeout and subscribes a MemoryPrefetchCallback, with a guard so
 * completion is reported once.
 */
package app.ui

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单个图片内存预加载函数
 */
object MemoryPrefetcher {

  /**
   * 线程池配置
   */
  val prefetchExecutor: Executor =
    when {
      // Read once when the object initialises: 0 selects the default executor, 1 a single thread,
      // and any other value, say 4, a pool built with that value.
      PrefetchSettings.getExecutorMode() == 0 -> ExecutorHolder11.defaultExecutor()
      PrefetchSettings.getExecutorMode() == 1 -> run { ViewUtils5.singleThreadExecutor() }
      else -> run { ViewUtils5.threadPoolExecutor(PrefetchSettings.getExecutorMode()) }
    }

  /**
   * 预加载内存，先从Disk缓存读取，再放到内存
   *
   * @param request 预加载文件
   * @param context 上下文
   * @param onSuccess 预加载成功回调
   * @param onComplete 预加载完成回调
   */
  fun prefetchMemory(
      request: ImageFetchRequest,
      context: Context,
      onSuccess: () -> Unit,
      closeableRegistry: CloseableRegistry?,
      onComplete: (Boolean, Throwable?) -> Unit) {
    val controller = DraweeControllerFactory.controllerProvider()

    // 强制只读取磁盘缓存
    val cacheOnlyRequest = ImageRequestBuilder5.fromRequest(request).run {
      imageSource = ImageSource7.DISK_CACHE
      build()
    }

    val dataSource = controller.fetchDataSource(cacheOnlyRequest, context)

    // Registering lets the caller's registry close the source; a null registry skips this.
    closeableRegistry?.register(dataSource)

    // The timeout task and the callback can both try to finish; compareAndSet lets only the first
    // reach onComplete, so a timeout followed by a late success reports once.
    val hasFinished = AtomicBoolean(false)
    val finalOnComplete: (Boolean, Throwable?) -> Unit = { success, error ->
      if (hasFinished.compareAndSet(false, true)) {
        onComplete(success, error)
      }
    }

    // 超时处理
    val timeoutFuture = ExecutorHolder11.scheduledExecutor().schedule({
      // Does nothing if the source already finished; otherwise closes it and reports a timeout
      // failure through the guard.
      if (!dataSource.isFinished) {
        dataSource.close()
        finalOnComplete(false, Exception("Memory prefetch timeout"))
      }
    }, 3000L, TimeUnit.MILLISECONDS)

    val callback = MemoryPrefetchCallback(
        timeoutFuture = timeoutFuture, onSuccess = onSuccess, onComplete = finalOnComplete)

    dataSource.subscribe(callback, prefetchExecutor)
  }
}
