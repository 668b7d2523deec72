/*
 * Holds the key-value repo for the AI chat quota and the user suffix for its keys. The suffix is
 * computed once, on first use, and does not change for the rest of the process.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AiChatQuotaStore {

    val repo: Keva = Keva.getRepo("creation_ai_chat_quota")

    // Suffix for the quota keys, so every user keeps their own quota
    val userKey: String by lazy {
        val accountService =
            pluggableSpi(IAccountService::class.java)?.accountUserService()
        if (accountService != null && accountService.isLogin) {
            accountService.curUserId
        } else {
            "FAKE_USER"
        }
    }

    /**
     * Returns -1 when no fetch time is stored.
     */
    fun getLastDate(): Long = repo.getLong("key_quota_last_date" + userKey, -1)
}
