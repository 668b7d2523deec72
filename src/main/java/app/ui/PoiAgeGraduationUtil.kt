/*
 * Decides whether the current user counts as graduated, caching one answer per user id so the age
 * service is queried only on a miss.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IAgeGradService

object PoiAgeGraduationUtil {
    // PNS 内部记忆化：未成年 / 非未成年都用同一个结果，后续调用不再进入 PNS
    val graduateStates = mutableMapOf<String, Boolean>()
    var lastSecUid = getCurrentUserId()

    fun isGraduateUser(): Boolean {
        // A disabled flag returns false without touching the cache.
        if (!ExperimentFlag.isEnabled()) return false

        val curSecUid = getCurrentUserId()
        // On account switch the previous user's entry is pinned to false, so switching back
        // returns false with no new query.
        if (curSecUid != lastSecUid) {
            graduateStates[lastSecUid] = false
        }
        lastSecUid = curSecUid

        graduateStates[curSecUid]?.let { return it }

        // 1 = 已毕业用户
        val isGraduate = ServiceManager.get()
            .getService(IAgeGradService::class.java)
            .LIZIZ("poi_publish") == 1

        graduateStates[curSecUid] = isGraduate
        return isGraduate
    }
}
