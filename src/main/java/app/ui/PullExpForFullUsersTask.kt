/*
 * Queries experiment results for the current user at most once per refresh interval. The result
 * replaces the indexed experiments in QueryExpManager, and the index is then saved locally.
 */
package app.ui

import com.bytedance.ies.im.core.bridge.init.queryexp.QueryExpApi
import com.bytedance.ies.im.core.bridge.init.queryexp.QueryExpManager
import com.bytedance.ies.im.core.bridge.init.queryexp.model.QueryExpReqBody

class PullExpForFullUsersTask {
    suspend fun run() {
        val prefs = PreferenceStore.prefs()
        val lastQueryTime = prefs.getLong(
            "full_user_exp_query_time-${(ServiceLocator15.getAccountService() as UserSession3).curUserId}",
            0L
        )
        // The interval is multiplied by 1000 so it can be compared with milliseconds. With a value
        // of 3600, the query runs only after 3,600,000 ms have passed since the stored time.
        val refreshIntervalMillis = QueryExpSettings.getConfig().refreshInterval * 1000
        if (System.currentTimeMillis() - lastQueryTime <= refreshIntervalMillis) {
            return
        }
        val expUserRes =
            QueryExpApi.queryExperiment(
                QueryExpReqBody(
                    1, emptyList(), listOf(
                        "tt_dm_light_interaction_reversal",
                        "tt_ic_cameo_pair"
                    ),
                    null
                )
            )
        if (expUserRes.allUserExpResult != null) {
            if (QueryExpSwitch.isEnabled()) {
                QueryExpManager.shouldLoadLocal.set(false)
            }
            // Both indexes are emptied before reindexing, so no entry from an earlier query
            // remains.
            QueryExpManager.indexedUserExps.evictAll()
            QueryExpManager.indexedExpKeys.evictAll()
            for (result in expUserRes.allUserExpResult) {
                QueryExpManager.indexUserExp(result, 1)
            }
        }
        // This runs even when allUserExpResult is null, and then saves whatever index is already
        // present.
        QueryExpManager.saveExpInfoToLocal(1, QueryExpManager.indexedUserExps.snapshot())
    }
}
