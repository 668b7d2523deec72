/*
 * Keeps a per-user boolean in a Keva repo and shows the banner only while that flag is unset or
 * false.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi

object IncentiveBannerPrefs {
    private val kevaLazy = lazy { Keva.getRepo("incentive_banner_show_prefs") }
    private val userServiceLazy = lazy { ServiceManager.get()?.getService(IAccountUserService::class.java) as? IAccountUserService }

    fun shouldShowBanner(): Boolean {
        val service = ServiceManager.get()?.getService(LocalTestApi::class.java)
        // With the search debug switch on, the flag is stored as false before reading, so the
        // banner shows every time.
        if (service != null && service.searchDebugSwitch == true) {
            val keva = kevaLazy.value
            val key = buildKey()
            keva.storeBoolean(key, false)
        }
        val keva = kevaLazy.value
        return !keva.getBoolean(buildKey(), false)
    }

    fun buildKey(): String {
        val sb = StringBuilderUtils.newStringBuilder()
            .append("show_")
        val userService = userServiceLazy.value
        // Without a user service the key becomes "show_FAKE_USER", which is shared by all such
        // cases.
        val userId = userService?.getCurUserId() ?: "FAKE_USER"
        return StringBuilderUtils.toStr(sb.append(userId))
    }
}
