/*
 * Stores per-key rule info as JSON and a counter in a lazily opened Keva repo. Every key is scoped
 * by an optional commerce suffix and the server device id.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.EnterExitRuleInfo

object EnterExitRuleStore {
    val kevaLazy = lazy { Keva.getRepo("outreach_enter_exit_rule") }

    val kv: Keva
        get() = kevaLazy.value

    /**
     * Any failure while serializing or storing is swallowed by runCatching. A null info writes a
     * null string under the key instead of JSON.
     */
    fun saveRuleInfo(info: EnterExitRuleInfo?, commerceString: String) {
        runCatching {
            if (info == null) {
                kv.storeString(buildStoreKey("enter_exit_rule_info", commerceString), null)
            } else {
                val json = JsonHelper.toJson(info)
                kv.storeString(buildStoreKey("enter_exit_rule_info", commerceString), json)
            }
        }
    }

    fun getRuleInfo(commerceString: String): EnterExitRuleInfo? {
        // A missing key returns null before any parsing, and a JSON parse or cast failure also
        // yields null.
        val json = kv.getString(buildStoreKey("enter_exit_rule_info", commerceString), null) ?: return null
        return runCatching {
            JsonHelper.fromJson(json, EnterExitRuleInfo::class.java) as EnterExitRuleInfo
        }.getOrNull()
    }

    fun saveNotClickTimes(notClickTimes: Int, commerceString: String) {
        kv.storeInt(buildStoreKey("not_click_times", commerceString), notClickTimes)
    }

    /**
     * Keys are scoped per device id. For example, base "not_click_times" with an empty or null
     * commerce gives "not_click_times_<uid>", and with commerce "x" it gives
     * "not_click_times_x_<uid>".
     */
    fun buildStoreKey(base: String, commerceString: String?): String {
        val uid = AppLog.getServerDeviceId()
        val safeCommerce = if (commerceString.isNullOrEmpty()) base else "${base}_$commerceString"
        return "${safeCommerce}_$uid"
    }
}
