/*
 * Builds the storage key for a coin result's close status, scoped to the signed-in user; the key
 * repo and the account service are both resolved lazily on first use.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object CoinCloseKeys {

    val keyLazy = LazyFactory.createDeferred {
        Keva.getRepoFromCache("douyin_coin_close_keys")
    }

    val accountLazy = LazyFactory.createDeferred {
        ServiceManager.get().getService(IAccountUserService::class.java)
    }

    /**
     *  构建关闭状态的存储 key，已登录用户的 key 带上用户 id
     */
    fun buildCloseKey(result: CoinResult): String {
        val uid = accountLazy.value.curUserId ?: "0"

        // A signed-out user or a user id of "0" falls back to the bare result value, so those
        // sessions share one key; user 42 with value v gets sep_close_v_42.
        return if (uid == "0" || !accountLazy.value.isLogin)
            result.value
        else
            "sep_close_${result.value}_$uid"
    }

}
