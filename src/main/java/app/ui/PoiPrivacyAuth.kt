/*
 * Keeps privacy authorization statuses per account in a process-wide in-memory map and opens the
 * authorization popup. isAuthRequired and saveAuthStatus both resolve their key through
 * getAuthKey. A status saved while logged in is therefore not found after logout, when the key
 * becomes the device id. Nothing is persisted, so every key reads as unauthorized again after the
 * process restarts.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS381S0200000_22

object PoiPrivacyAuth {
    @JvmField
    val authStatusMap = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun isAuthRequired(): Boolean {
        val authKey = getAuthKey()
        if (authKey != null) {
            val saved = authStatusMap[authKey]
            StringBuilderPool.release(StringBuilderPool.obtain().append("get authStatus: ").append(saved))
            // A key with no saved status reads null, which differs from the authorized value, so
            // an unseen account needs authorization, while no key at all returns false.
            if (saved != AuthStatus.AUTHORIZED.value) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun saveAuthStatus(authStatus: Int?) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("try save authStatus: ").append(authStatus))
        authStatus?.let { status ->
            getAuthKey()?.let {
                StringBuilderPool.release(StringBuilderPool.obtain().append("save authStatus: ").append(status))
                authStatusMap[it] = status
            }
        }
    }

    // Logged-in users are keyed by user id, everyone else by device id.
    @JvmStatic
    fun getAuthKey(): String? {
        // Any Throwable, including one from the account service lookup, yields null, which both
        // callers treat as nothing to read or write.
        return try {
            val service = pluggableSpi(IAccountService::class.java)
            val curUserId = if (service != null && service.userService()?.isLogin == true) {
                service.userService().curUserId
            } else {
                AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
            }
            StringBuilderPool.release(StringBuilderPool.obtain().append("privacy auth key: ").append(curUserId))
            curUserId
        } catch (throwable: Throwable) {
            null
        }
    }

    @JvmStatic
    fun showPrivacyPopup(poiId: String?, sourceFragment: Fragment?, data: PoiDetailApi.PrivacyPopupModel?, map: Map<*, *>?) {
        if (sourceFragment == null) {
            return
        }
        // The display is chosen by comparing poiId to the literal "poi_detail", and any other
        // value, including null, uses PopLayerDisplay.
        if (poiId == "poi_detail") {
            DefaultPopupDisplay.instance
        } else {
            PopLayerDisplay.instance
        }.show(sourceFragment, PoiPrivacyPopup(FragmentSceneProvider(sourceFragment), AwS381S0200000_22(data, map, 232)), null)
    }
}
