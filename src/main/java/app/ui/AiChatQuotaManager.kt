/*
 * Keeps a per-user AI chat quota (maximum and remaining) in a key-value repo and refreshes it from
 * the network at most about once per 24 hours. remainQuota calls refreshIfNeeded, which compares
 * the stored fetch time with now and calls quotaRefresh when it is missing or stale. quotaRefresh
 * fetches on IO, stores max, remain and the fetch time, then notifies every listener. remainQuota
 * reads the store right away, so it returns the old value until that refresh completes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.tools.common.quota.AiChatFeatureResponse
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AiChatQuotaManager {

    val serviceKey =
        ServiceManager.get().getService(AVApi::class.java).serviceKey()

    val quotaLazy by lazy {
        AiChatQuotaStore.repo
    }

    val listeners = arrayListOf<ValueChangeListener>()

    fun quotaRefresh() {
        CoroutineScope(IoDispatcher).launch {
            var result: AiChatFeatureResponse? = withContext(Dispatchers.IO) {
                aiChatGetQuota()
            }

            if (result != null) {
                // When the response has no aiChatQuota, nothing is stored and the fetch time stays
                // old, so the next refreshIfNeeded call tries again.
                result.featureValue.aiChatQuota?.let {
                    val newMax = it.quotaMax
                    AiChatQuotaStore.repo.storeInt("key_quota_max" + AiChatQuotaStore.userKey, newMax)

                    val newRemain = it.quotaRemain
                    AiChatQuotaStore.repo.storeInt("key_quota_remain" + AiChatQuotaStore.userKey, newRemain)

                    val newLastDate = System.currentTimeMillis()
                    AiChatQuotaStore.repo.storeLong("key_quota_last_date" + AiChatQuotaStore.userKey, newLastDate)

                    listeners.forEach {
                        // Listeners get the values read back from the repo, with 5 as the fallback
                        // for a missing key.
                        it.onValueChanged(
                            AiChatQuotaStore.repo.getInt("key_quota_max" + AiChatQuotaStore.userKey, 5),
                            AiChatQuotaStore.repo.getInt("key_quota_remain" + AiChatQuotaStore.userKey, 5)
                        )
                    }
                }
            }
        }
    }

    // Refreshes the quota when it was never fetched or the last fetch is at least 24 hours old
    fun refreshIfNeeded() {
        var needRefresh = true

        // getLastDate returns -1 when no fetch was recorded, which leaves needRefresh true.
        if (AiChatQuotaStore.getLastDate() >= 0) {
            var today = Calendar.getInstance()
            today.time = Date(AiChatQuotaStore.getLastDate())
            var now = Calendar.getInstance()
            now.time = Date()
            val diff = now.timeInMillis - today.timeInMillis
            // Integer division truncates, so a gap of 23 hours 59 minutes gives 23 and does not
            // refresh.
            val diffHour = diff / TimeUnit.HOURS.toMillis(1)
            needRefresh = diffHour >= 24
        }

        if (needRefresh) {
            quotaRefresh()
        }
    }

    fun remainQuota(): Int {
        refreshIfNeeded()
        // Falls back to 5 before any fetch has stored a value.
        return AiChatQuotaStore.repo.getInt("key_quota_remain" + AiChatQuotaStore.userKey, 5)
    }
}
