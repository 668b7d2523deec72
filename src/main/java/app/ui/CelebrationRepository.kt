/*
 * Routes celebration material work to a CelebrationRepo that belongs to the signed-in user. Both
 * entry points first check login and that the creative tools plugin reports ready. They then call
 * refreshOnUserChange, so the repo matches the current account before use. Preloading runs as a
 * fire-and-forget IO coroutine whose Job is recorded on that repo, so a later user switch cancels
 * it along with the old repo. Requesting suspends in the caller's coroutine and turns any thrown
 * error into a result with code -3.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.services.story.forward.RequestCelebrationMaterialResult
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [CelebrationRepo] 的 facade 层
 *
 * 功能：
 * - 用户切换时重建 [CelebrationRepo]，并取消所有进行中的协程任务
 * - 在使用协程前，检查 Video Edit 插件是否就绪
 * - 提供 [preloadCelebrationAndMaterial] 和 [requestCelebrationMaterial] 两个公开入口
 */
object CelebrationRepository {

    /**
     * This is read once, when the object is first touched; initializers run in order, so repo
     * below is built for this id.
     */
    var curUserId: String = ServiceLocator31.getAccountService().curUserId
    var repo: CelebrationRepo = CelebrationRepo(curUserId)

    init {
        // 注册回调，检查用户是否切换
        StateOwner.listeners.add { refreshOnUserChange() }
    }

    /**
     * 若用户被改变，重置 [repo] 实例
     */
    fun refreshOnUserChange() {
        // Locking the object makes the compare and the swap of curUserId and repo one step, so two
        // callers that see the same switch do not both cancel and rebuild.
        synchronized(this) {
            val newUserId = ServiceLocator31.getAccountService().curUserId
            if (newUserId != curUserId) {
                // 取消所有 pending jobs
                repo.pendingJobs.forEach { it.cancel() }
                // 重建 repo 实例
                curUserId = newUserId
                repo = CelebrationRepo(curUserId)
            }
        }
    }

    /**
     * 预加载庆典及素材
     */
    fun preloadCelebrationAndMaterial(celebrationType: Int, context: Context) {
        if (!ServiceLocator31.getAccountService().isLogin) {
            ToolsLog.info(LogTag4.CELEBRATION, "CeleRepo", "[return] request Celebration Material, not login")
            return
        }

        val veService = pluggableSpi(CreativeToolsPluginService::class.java)
        // A null service and a not-ready plugin are treated alike: the preload is skipped and only
        // a log is written.
        if (veService == null || !veService.isReady(context)) {
            ToolsLog.error(LogTag4.CELEBRATION, "CeleRepo, preload Celebration And Material fail, ve plugin not ready")
            return
        }

        refreshOnUserChange()
        // 通过协程预加载，并记录任务以便用户切换时取消
        try {
            // The repo is captured once so the job runs on, and is recorded in, the same repo
            // instance even if another thread swaps repo meanwhile.
            val currentRepo = repo
            val job = CoroutineScope(Dispatchers.IO).launch {
                currentRepo.preloadCelebrationAndMaterial(celebrationType, context)
            }
            currentRepo.pendingJobs.add(job)
        } catch (throwable: Throwable) {
            ToolsLog.error(LogTag4.CELEBRATION, "CeleRepo, preload Celebration And Material: error = $throwable")
        }
    }

    /**
     * 请求庆典素材
     */
    suspend fun requestCelebrationMaterial(
        context: Context,
        celebrationType: Int,
        awemeCount: Int,
        strategy: Int,
        hasPermission: Boolean
    ): RequestCelebrationMaterialResult {
        if (!ServiceLocator31.getAccountService().isLogin) {
            ToolsLog.info(LogTag4.CELEBRATION, "CeleRepo", "[return] request recent celebration Material, not login")
            return RequestCelebrationMaterialResult(-2, null)
        }

        val veService = pluggableSpi(CreativeToolsPluginService::class.java)
        if (veService == null || !veService.isReady(context)) {
            ToolsLog.info(LogTag4.CELEBRATION, "CeleRepo", "[return] request recent celebration Material, ve plugin not ready")
            return RequestCelebrationMaterialResult(-9, null)
        }

        refreshOnUserChange()
        return try {
            // 通过协程请求
            repo.requestCelebrationMaterial(context, celebrationType, strategy, hasPermission)
        } catch (throwable: Throwable) {
            // 通过协程请求失败
            ToolsLog.error(LogTag4.CELEBRATION, "CeleRepo, request Celebration Material: error = $throwable")
            RequestCelebrationMaterialResult(-3, null)
        }
    }
}
