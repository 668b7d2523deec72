/*
 * Gets a Boolean from the service's refreshMoreRedPoint and hands it to MoreRedPointUpdateTask on
 * the main dispatcher, all inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.services.ICreatorToolService
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新"更多"红点：向服务查询红点状态（失败时视为 false），
 * 再切换到主调度器更新界面。
 */
suspend fun refreshMoreRedPoint(protocol: ProfileNavbarSettingProtocol) {
    TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.refreshMoreRedPoint\$1")
    // Any throwable from the cast or the call, including a non-Boolean result, becomes false, so
    // the update still runs with false.
    val refreshResult = runCatching {
        (protocol.lazyRedDotState.value as ICreatorToolService).refreshMoreRedPoint() as Boolean
    }.getOrDefault(false)
    withContext(Dispatchers.Main) {
        MoreRedPointUpdateTask(refreshResult, protocol).invoke()
    }
    TraceLogger.end("ProfileNavbarSettingProtocol@e8db.refreshMoreRedPoint\$1")
}
