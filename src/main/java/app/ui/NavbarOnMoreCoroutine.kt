/*
 * Calls onMore on the creator tool service held in lazyRedDotState, inside trace markers. A
 * failing cast or call is swallowed, so the caller never sees it.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.services.ICreatorToolService
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol

/**
 * 调用创作者工具服务的 onMore，任何异常都被忽略。
 */
suspend fun navbarOnMore(protocol: ProfileNavbarSettingProtocol) {
    TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.onMore\$5\$1")
    try {
        (protocol.lazyRedDotState.value as ICreatorToolService).onMore()
    } catch (_: Throwable) {
    }
    TraceLogger.end("ProfileNavbarSettingProtocol@e8db.onMore\$5\$1")
}
