/*
 * Keeps per-user first-recharge and first-cash-recharge flags read from the live_wallet_settings
 * Keva store. refreshCachedFlags loads the cached fields and starts a server request unless both
 * flags are false. When the request succeeds or fails, syncDisposable is cleared and the store is
 * read again. The keys embed the current user id, so a different user reads different entries.
 */
package app.ui

import com.bytedance.android.live.wallet.data.api.IWalletApi
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletFixFirstRechargeEventTracking
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.keva.Keva

class FirstRechargeSyncManager() {
    /**
     * The Keva store is opened on its first read, not when the manager is built.
     */
    val kevaLazy: Lazy<Keva> =
        lazy { KevaSpAopHook.getSp("live_wallet_settings") }

    // 缓存的首充状态
    var isFirstRecharge: Boolean? = null
    var isFirstCashRecharge: Boolean? = null
    var syncDisposable: Disposable? = null // 请求第一次充值的订阅对象

    fun refreshCachedFlags() {
        isFirstRecharge = readFirstRecharge()
        isFirstCashRecharge = readFirstCashRecharge()
        // A flag that is null (nothing stored) or true triggers a sync. Only two stored false
        // values skip it.
        if (isFirstRecharge != false || isFirstCashRecharge != false) {
            syncFirstRechargeParams(false)
        }
    }

    fun readFirstCashRecharge(): Boolean? {
        val cashKey =
            "synced_is_first_cash_recharge_${FirstRechargeSyncManager.Companion.currentUserId()}"
        // A null or empty stored string returns null, meaning unknown. "1" returns true, and any
        // other text returns false.
        val string: String? = kevaLazy.value.getString(cashKey, "")

        val yesValue = "1"
        if (string.isNullOrEmpty()) {
            return null
        }
        return string == yesValue
    }

    fun readFirstRecharge(): Boolean? {
        val normalKey =
            "synced_is_first_recharge_${FirstRechargeSyncManager.Companion.currentUserId()}"
        val string: String? = kevaLazy.value.getString(normalKey, "")
        val yesValue = "1"
        if (string.isNullOrEmpty()) {
            return null
        }
        return string == yesValue
    }

    /**
     * 检查并同步用户的第一次充值状态和第一次现金充值状态参数。
     *
     * 此方法将在以下情况下同步第一次充值参数：
     * - 开启 LiveWalletFixFirstRechargeEventTracking 配置
     * - 并且 [force] = true，或至少 [isFirstRecharge] 或 [isFirstCashRecharge] = null
     *
     * 如果两个参数均为 false，
     * 或者另一个同步调用已在进行中，则此方法将终止。
     *
     * @param force 是否强制执行同步检查,忽略缓存状态
     */
    fun syncFirstRechargeParams(force: Boolean) {
        if (!LiveWalletFixFirstRechargeEventTracking.INSTANCE.getValue()) return

        // Without force, this returns once both cached flags are known, so refreshCachedFlags must
        // load them first. Null fields let the check pass.
        if (!force && isFirstRecharge != null && isFirstCashRecharge != null) return

        // This reads the store afresh rather than the cached fields.
        if (readFirstRecharge() == false && readFirstCashRecharge() == false) {
            Logger.info(TAG, "Params are false. No sync required.")
            return
        }

        // syncDisposable is non-null only while a request is in flight, which limits the manager
        // to one outstanding request.
        if (syncDisposable != null) {
            Logger.info(TAG, "Syn call already in place.")
            return
        }

        Logger.info(TAG, "First param sync started.")


        val firstChargeRequest = ServiceLocator12.getService(IWalletApi::class.java)
            .getFirstChargeResultV2()
        syncDisposable = firstChargeRequest.compose(IoMainSchedulerTransformer())
            .subscribe({ response: FirstChargeResponse ->
                refreshCachedFlags()
                // refreshCachedFlags runs while syncDisposable is still set. Any nested
                // syncFirstRechargeParams call it makes therefore stops at the in-progress check.
                syncDisposable = null
                response.getFirstChargeResponse()?.getValue()
                response.getFirstCashChargeResponse()?.getValue()
            }, { throwable: Throwable ->
                syncDisposable = null
                refreshCachedFlags()
                Logger.error(
                    TAG,
                    "First recharge param sync error: " + throwable.message
                )
            })
    }

    companion object {
        private val TAG = "FirstRechargeParamSyncManager"

        @JvmStatic
        fun currentUserId(): String {
            return UserService.getInstance().user().getCurrentUserId().toString()
        }
    }
}
