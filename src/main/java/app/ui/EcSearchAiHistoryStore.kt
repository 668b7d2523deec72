/*
 * Serves AI search history words from a SearchAiHistoryCache built with the logged-in user's id,
 * or a placeholder id when nobody is logged in. Construction starts a background cache load on the
 * IO scope. getHistory returns the history field when it has entries, and otherwise loads from the
 * cache on the calling thread.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.bean.EcSearchAIHistoryWord
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EcSearchAiHistoryStore {

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope.
     */
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var history: List<EcSearchAIHistoryWord> = emptyList()

    val cache: SearchAiHistoryCache

    var pendingText: String? = null

    init {
        val accountService = pluggableSpi(IAccountService::class.java)
        val userService = accountService?.accountUserService()
        val curUserId = if (userService != null && userService.isLogin) {
            userService.curUserId
        } else {
            "FAKE_USER"
        }
        cache = SearchAiHistoryCache(curUserId)
        scope.launch {
            cache.loadHistory()
        }
    }

    fun getHistory(): List<EcSearchAIHistoryWord> {
        if (history.isEmpty()) {
            // An empty load result falls through to the empty list below.
            cache?.loadHistory()?.takeIf { it.isNotEmpty() }?.let {
                return it
            }
            return emptyList()
        }
        return history
    }
}
