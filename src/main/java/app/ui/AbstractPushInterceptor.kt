/*
 * Shared base for push interceptors: by default a push is blocked and rejected only when the top
 * activity is the SAA shoot container, and onShow and onDismiss are final no-ops. Subclasses
 * override shouldBlock and onAccept and reuse the companion helpers for the page check and a
 * blocking lookup of the local task by server id.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import kotlinx.coroutines.runBlocking

/**
 * Push 拦截器基类：统一实现 isShootPageActive / getTaskByServerId 等公共逻辑。
 *
 * 子类只需关注自身的 types / payloadClazz / shouldBlock 等差异化逻辑，
 * 无需重复编写页面判断和任务查询代码。
 */
abstract class AbstractPushInterceptor<PARAMS> : AlveVexHandler3<PARAMS> {

  /**
   * One scope per interceptor instance, on the main dispatcher, for fire-and-forget work such as
   * task restore.
   */
  val scope =
    CoroutineScopeFactory2.create(CoroutineDispatchers.mainContext + JobFactory.createJob())

  override fun shouldBlock(logger: AlveVexLogger, message: AlveVexMessage, payload: PARAMS): Boolean {
    return isShootPageActive()
  }

  override fun onAccept(logger: AlveVexLogger, message: AlveVexMessage, payload: PARAMS): AlveVexResult {
    if (isShootPageActive()) {
      logger.d("onAccept -> reject (in shoot page)")
      return AlveVexResult(false, "in_shoot_page")
    }
    return AlveVexResult(true, "accepted")
  }

  final override fun onShow() {
  }

  final override fun onDismiss() {
  }

  companion object {
    /**
     * 检测当前是否在拍摄页面（SAA 工具容器）。
     *
     * 原理：
     * 1. 获取栈顶 Activity
     * 2. 通过 ICreativeSAAService.isSAAActivity() 判断是否为 SAA 工具容器
     */
    fun isShootPageActive(): Boolean {
      val topActivity = ActivityStack2.getTopHolder()
        ?.getActivity()
        ?.let { ActivityResolver2.findActivity(it) }
        ?: return false
      // A missing service or a false answer both count as not on the shoot page.
      return pluggableSpi(ICreativeSAAService::class.java)?.isSAAActivity(topActivity) == true
    }

    /**
     * 根据 Push 中携带的 serverTaskId，用 runBlocking 同步查询本地 Task 信息。
     * serverTaskId 为空、没有任务管理器或查询抛异常时返回 null，由调用方决定兜底策略。
     */
    fun getTaskByServerId(serverTaskId: String?): DraftTask? {
      if (serverTaskId.isNullOrEmpty()) return null
      val manager = AsyncTaskManagerHolder.get() ?: return null
      return runCatching {
        // runBlocking holds the calling thread until the query returns; any exception becomes null
        // through runCatching.
        runBlocking { GetTaskInfoCoroutine(manager, serverTaskId).suspendLaunch() }
      }.getOrNull()
    }
  }
}
