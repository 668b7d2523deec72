/*
 * Decides whether an AI theater cast push is blocked or accepted. shouldBlock blocks on the shoot
 * page, lets type 2508 through, and otherwise blocks only while the local task found by
 * serverTaskId has a status other than "FINISHED". onAccept may first launch task restore on the
 * shared scope. It then rejects type 2489 when the profile service says the top activity can open
 * AI theater, and rejects any type when the top scene is an AI theater creation or generation
 * scene. Otherwise it defers to the base shoot-page check.
 */
package app.ui

import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.theater.creation.generation.scene.AITheaterGenerationRootScene
import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene
import com.ss.android.ugc.aweme.theater.notify.push.AITheaterCastPushPayload
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import kotlinx.coroutines.launch

/**
 * AI 剧场场景的 Push 弹窗拦截器：
 * 1. 从 Push 中拿到 serverTaskId，查询本地任务状态，若任务未完成则拦截弹窗。
 * 2. 在拍摄页不展示。
 */
class AITheaterCastPushInterceptor : AbstractPushInterceptor<AITheaterCastPushPayload>() {

  /**
   * The five push type codes this interceptor handles; 2489 and 2508 get special handling below.
   */
  override val types: IntArray = intArrayOf(
    2489,
    2497,
    2490,
    2491,
    2508
  )
  override val payloadClazz = AITheaterCastPushPayload::class.java

  override fun shouldBlock(
    logger: AlveVexLogger,
    message: AlveVexMessage,
    payload: AITheaterCastPushPayload
  ): Boolean {
    // 拍摄页统一不展示
    if (isShootPageActive()) return true
    // 2508 类型不阻断
    if (message.type == 2508) return false
    // 其余类型：从 Push 中拿到 serverTaskId，查询本地任务状态
    // 任务未完成时拦截，已完成或查不到任务时允许弹窗
    val serverTaskId = payload.serverTaskId
    // A missing task (empty id, no manager, failed query or no match) allows the push instead of
    // blocking it.
    val task = getTaskByServerId(serverTaskId) ?: run {
      logger.d("task not found for serverTaskId=$serverTaskId, allow show")
      return false
    }
    // Any status other than exactly "FINISHED", including unknown ones, blocks; e.g. status
    // "RUNNING" gives true.
    val shouldBlock = task.status != "FINISHED"
    logger.d("serverTaskId=$serverTaskId, status=${task.status}, shouldBlock=$shouldBlock")
    return shouldBlock
  }

  override fun onAccept(
    logger: AlveVexLogger,
    message: AlveVexMessage,
    payload: AITheaterCastPushPayload
  ): AlveVexResult {
    // Restore is launched asynchronously on the base class's main-context scope before any accept
    // check, so it runs even if the push is then rejected.
    if (TaskRestoreSwitch.enabled) {
      getTaskByServerId(payload.serverTaskId)?.also {
        scope.launch { RestoreTaskCoroutine(it).suspendLaunch() }
      }
    }

    // The return inside let exits onAccept itself, so a reject here skips the scene check below.
    if (message.type == 2489) {
      ActivityStack2.getTopHolder()
        ?.getActivity()
        ?.let { ActivityResolver2.findActivity(it) }
        ?.let { topActivity ->
          val aiTheaterService = pluggableSpi(AITheaterProfileService::class.java)
          if (aiTheaterService?.canOpenAiTheater(topActivity) == true) {
            logger.d("onAccept -> reject CAMEO (in AITheaterProfileActivity)")
            return AlveVexResult(false, "in_profile_page")
          }
        }
    }

    // 在 AI 剧场页面
    ActivityStack2.getTopHolder()
      ?.getActivity()
      ?.let { ActivityResolver2.findActivity(it) }
      ?.let { topActivity ->
        if (topActivity is SafActivity) {
          val navigationScene = topActivity.navigationScene
          val currentScene = navigationScene?.LLLLIIIILLL()
          // In a non-SAA activity the AI theater scene sits one level down, in the container's
          // child navigation; a finishing container falls to the direct check, which then yields
          // false.
          val isAITheaterPage =
            if (topActivity !is SAAActivity && currentScene is CreativeToolContainerScene && !currentScene.isFinishing) {
              currentScene.childNavigationScene?.LLLLIIIILLL() is AITheaterCreationRootScene ||
                currentScene.childNavigationScene?.LLLLIIIILLL() is AITheaterGenerationRootScene
            } else {
              currentScene is AITheaterCreationRootScene || currentScene is AITheaterGenerationRootScene
            }

          if (isAITheaterPage) {
            logger.d("onAccept -> reject CAMEO (in isAITheaterPage)")
            return AlveVexResult(false, "in_ai_theater_page")
          }
        }
      }

    // Reached only when neither page check rejected; the base still rejects on the shoot page.
    return super.onAccept(logger, message, payload)
  }
}
