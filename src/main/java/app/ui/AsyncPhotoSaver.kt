package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.NowsShootModel
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 照片保存器
 * 负责异步保存拍摄的照片
 */
internal object AsyncPhotoSaver {

  // 保存状态标志
  val saving = AtomicBoolean(false)

  // 保存协程作用域 - 使用单线程Dispatcher
  private val scope by lazy {
    // A single-thread executor makes saves run one at a time, in call order, on one named thread.
    CoroutineScope(
      EmptyCoroutineContext + Executors.newSingleThreadExecutor(ThreadFactoryTool.factory("camera")).asCoroutineDispatcher()
    )
  }

  /**
   * 保存 Bitmap 到文件
   * @param creativeInfo 创作信息
   * @param nowsShootModel NOWS 拍摄模型
   * @param bitmap 要保存的位图
   * @param isHasNowsModel 为 true 时保存为 outer.jpg，否则为 inner.jpg
   * @param onSuccess 保存完成回调
   */
  fun saveBitmap(
    creativeInfo: CreativeInfo,
    nowsShootModel: NowsShootModel,
    bitmap: Bitmap,
    isHasNowsModel: Boolean,
    onSuccess: (String?) -> Unit
  ) {
    saving.set(false)

    scope.launch {
      // 此入口不计算背景色
      val calculateBackground = false

      // 生成文件路径
      val fileName = if (isHasNowsModel) "outer.jpg" else "inner.jpg"
      // Both files go in the same NOWS directory for creativeInfo. Only isHasNowsModel decides
      // whether outer.jpg or inner.jpg is written.
      val basePath = ServiceLocator.get().getServices().getPathService()
        .dirOf(creativeInfo, PathType.NOWS, "", true).path

      val outputPath = LocalFile(basePath, fileName).path

      // 异步保存位图数据
      val saveTask = async {
        BitmapUtils.saveToFile(bitmap, outputPath, isHasNowsModel, nowsShootModel, creativeInfo)
      }

      // 需要时额外计算背景色
      if (calculateBackground) {
        val bgPath = "${outputPath}_calculate_bg"
        val paletteTask = async {
          BitmapUtils.calculateBgColor(bitmap)
        }
        paletteTask.invokeOnCompletion {
          PendingLoadRegistry.unregisterRequest(bgPath)
        }
        PendingLoadRegistry.registerRequest(bgPath, paletteTask)
      }
      // 注册保存请求
      PendingLoadRegistry.registerRequest(outputPath, saveTask)
      // 保存完成后的回调
      saveTask.invokeOnCompletion { cause ->
        // The path is handed on only when saveTask completes normally; after failure or
        // cancellation the callback is skipped. It runs on the thread that completes the task.
        if (cause == null) {
          onSuccess(outputPath)
        }
      }
    }
  }
}
