/*
 * Drives the export of one selected effect, with state kept in the pending fields and in a status
 * map keyed by effect ID. ensureEffectId fetches an ID once, and reuseExport needs it whenever no
 * earlier export matches. reuseExport otherwise reuses a matching exported effect and restores its
 * sticker. startExport records the effect and runs the export on a GlobalScope job, which turns
 * the EffectModel listener callbacks into a suspend result and sets exportProgress to 0, -1 or
 * 100. clearSelection cancels the jobs and resets the selection, but keeps newEffectId.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2
import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * 效果导出器
 * 处理 JEFF 效果的异步导出逻辑
 */
internal class EffectExporter(
    activityHost: ActivityHost,
    private val videoContext: ShortVideoContext,
    private val effectApi: EffectApi,
    private val effectItems: List<EffectItem>,
    recordStickerLogic: RecordStickerLogicComponent,
    private val recordPanelApi: RecordPanelApi,
) : BaseEffectExporter() {

  // 生命周期相关
  private val lifecycleOwner: LifecycleOwner = recordStickerLogic
  private val lifecycleScope: LifecycleCoroutineScope = recordStickerLogic.lifecycleScope

  // 检查创作状态的 ViewModel
  private val banStatusViewModel: EffectCreationBanStatusViewModel by lazy { EffectCreationBanStatusViewModel() }

  // 导出任务管理
  private val exportJobs = mutableListOf<Job>()
  /**
   * Keys may be null, because startExport looks up uploadable?.effectId before it rejects a null
   * uploadable.
   */
  private val exportStatuses = mutableMapOf<String?, ExportStatus>() // effectId -> ExportStatus

  // 当前选中的效果和操作
  var pendingEffect: Effect? = null
  var uploadableEffect: UploadableMobileEffect2? = null
  var pendingExport: PendingExportHandler? = null
  var newEffectId: String? = null
  var stickerBean: FaceStickerBean? = null

  /**
   * Messages are dropped while no export handler is set.
   */
  override fun onMessageReceived(what: Int, arg1: Int, arg2: Int, obj: String?) {
    pendingExport?.onMessageReceived(what, arg1, arg2, obj)
  }

  /**
   * 生成自定义效果 ID（已生成时跳过）
   */
  suspend fun ensureEffectId() {
    // A failed fetch leaves the ID null, so a later call tries again.
    if (newEffectId != null) return

    val effectId = effectApi.fetchCustomizedEffectId().effectId
    if (effectId == null) {
      ToolsLog.warn("MET-JEFF", "Cannot export, failed to generate effectId")
      ServiceLocator.get().showExportError()
      return
    }
    newEffectId = effectId
  }

  /**
   * 已有导出记录时复用，否则先检查创作状态
   * @param onSuccess 复用成功回调
   */
  fun reuseExport(onSuccess: (() -> Unit)?) {
    // Without a pending effect or handler, nothing happens and onSuccess is never called.
    val effect = pendingEffect ?: return
    val operation = pendingExport ?: return
    val id = newEffectId

    // 检查是否已有导出记录
    val cached = operation.matchExported(videoContext.creativeModel.mobileEffectsModel2.exportedEffects)
    // With no matching exported effect, a ban check is needed, and that check needs the generated
    // ID.
    if (cached == null) {
      if (id == null) {
        ToolsLog.warn("MET-JEFF", "Pre-record started before newEffectId is ready")
        ServiceLocator.get().showExportError()
        return
      }

      // 检查创作状态
      banStatusViewModel.observeIntCallback(
        lifecycleOwner,
        BanCheckCallback(this, effect, id, operation, onSuccess)
      )
    } else {
      // 使用缓存的导出结果
      stickerBean = exportStatuses[cached.effectId]?.stickerBean
      // stickerBean is null when exportStatuses has no entry for the cached effect ID.
      uploadableEffect = cached
      onSuccess?.invoke()
      ToolsLog.warn("MET-JEFF", "using previous export, stickerId=${stickerBean?.stickerId}, effectName=${stickerBean?.name}")
    }
  }

  /**
   * 仅在尚未开始导出且允许导出时启动导出任务
   */
  fun startExport(
    effect: Effect?,
    uploadable: UploadableMobileEffect2?,
    operation: PendingExportHandler?,
    openPanel: Boolean,
    isEditMode: Boolean,
    candidateBitmap: Bitmap?
  ) {
    val status = exportStatuses[uploadable?.effectId]
    // Exports start only from progress 0, so a running (-1) or finished (100) export is skipped.
    if (uploadable == null || status == null || status.exportProgress != 0 || !status.canExport.invoke()) {
      ToolsLog.warn("MET-JEFF", "effect export skipped")
      return
    }

    // The effect is recorded before the job starts, so reuseExport can match it later.
    videoContext.creativeModel.mobileEffectsModel2.exportedEffects.add(uploadable)
    if (!isEditMode) {
      // The panel update receives the negation of openPanel.
      if (openPanel) {
        recordPanelApi.updateJeffEffectPanel(false)
      } else {
        recordPanelApi.updateJeffEffectPanel(true)
      }
    }

    // The job is not tied to lifecycleScope and is stopped only through clearSelection.
    val job = GlobalScope.launch(IoDispatcher.dispatcher) {
      // Suspends until the listener reports completion (true) or cancellation (false).
      val completed = suspendCancellableCoroutine<Boolean> { continuation ->
        operation?.startExport(effect, candidateBitmap)
        // -1 marks the export as running, so repeated startExport calls are skipped.
        status.exportProgress = -1

        // 设置完成监听器
        EffectModel.get().exportListener = object : ExportListener() {
          override fun onComplete() {
            continuation.resume(true)
          }

          override fun onCancel() {
            continuation.resume(false)
          }
        }

        // Cancelling the job resets progress to 0, which allows a restart, and cancels the engine
        // export for the effect ID.
        continuation.invokeOnCancellation {
          status.exportProgress = 0
          EffectModel.get().cancelExportJeff(effect?.id)
        }
      }

      withContext(Dispatchers.Main) {
        // Completion only counts if the coroutine is still active; otherwise progress goes back to
        // 0.
        if (completed && isActive) {
          status.exportProgress = 100
        } else {
          status.exportProgress = 0
        }
      }
    }
    // The job is kept so that clearSelection can cancel it.
    exportJobs.add(job)
  }

  /**
   * 清理所有导出操作
   */
  fun clearSelection() {
    // Only active jobs are cancelled, and the list is then emptied.
    exportJobs.forEach { if (it.isActive) it.cancel("effect unselected") }
    exportJobs.clear()
    pendingEffect = null
    uploadableEffect = null
    pendingExport = null
    stickerBean = null
  }
}
