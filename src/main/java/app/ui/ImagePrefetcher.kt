/*
 * Starts image prefetches on a shared executor chosen once from the mode setting: 0 selects the
 * default executor, 1 a single thread, and any other value a pool built with that value.
 * prefetchUrl fetches a decoded image and only logs the outcome, while prefetchDisk turns a
 * request into a disk-cache one, arms a 3 s timeout and subscribes a listener that holds the
 * timeout future.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * 图片预加载工具类
 */
object ImagePrefetcher {

  /**
   * 线程池配置
   */
  val prefetchExecutor: Executor =
    when {
      (PrefetchModeHolder.modeSetting.value as Int) == 0 -> ExecutorHolder11.defaultExecutor()
      (PrefetchModeHolder.modeSetting.value as Int) == 1 -> run { ViewUtils5.singleThreadExecutor() }
      else -> run { ViewUtils5.threadPoolExecutor(PrefetchModeHolder.modeSetting.value as Int) }
    }

  /**
   * 预加载单个URL
   */
  fun prefetchUrl(url: String, context: Context) {
    // Builds the request from the parsed URL with no postprocessor set.
    val request = ImageRequestBuilder5.fromUri(UriProtector.parse(url)).run {
      postprocessor = null
      build()
    }

    // A failed data source is logged the same way as a false result.
    PrefetchBooleanCallback(onResult = { success ->
      val msg = if (success) "Prefetch success" else "Prefetch failed"
      debug("DraweeImage.prefetch", "$msg : $url")
    }).also { callback ->
      DraweeControllerFactory.controllerProvider()
        .fetchDecodedImage(request)
        .subscribe(callback, prefetchExecutor)
    }
  }

  /**
   * Disk预加载
   * 创建新的请求对象，明确指定只读取磁盘缓存
   *
   * @param request 预加载文件
   * @param context 上下文
   * @param onSuccess 预加载成功回调
   * @param onComplete 预加载完成回调
   */
  fun prefetchDisk(
    request: ImageFetchRequest, context: Context,
    onSuccess: () -> Unit,
    onComplete: (success: Boolean, error: Throwable?) -> Unit
  ) {
    val controller = DraweeControllerFactory.controllerProvider()

    // 强制只读取磁盘缓存
    val cacheOnlyRequest = ImageRequestBuilder5.fromRequest(request).run {
      imageSource = ImageSource7.DISK_CACHE
      build()
    }

    val dataSource = controller.fetchDataSource(cacheOnlyRequest, context)

    // 超时处理
    val timeoutFuture = ExecutorHolder11.scheduledExecutor().schedule({
      // The timeout does nothing if the source already finished; otherwise it closes the source
      // and reports failure from the scheduler thread.
      if (!dataSource.isFinished) {
        dataSource.close()
        onComplete(false, Exception("Disk prefetch timeout"))
      }
    }, 3000L, TimeUnit.MILLISECONDS)

    val callback = DiskPrefetchSubscriber(
      timeoutFuture,
      onSuccess,
      onComplete
    )

    dataSource.subscribe(callback, prefetchExecutor)
  }
}
