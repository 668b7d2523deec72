/*
 * Tracks, for each user, whether an algo refresh is under way and which refresh toast state
 * applies, and keeps both in a Keva repository. JS broadcast events feed updateRefreshStatus. It
 * derives the toast state from the new request and the refreshing flag stored earlier, then
 * overwrites that flag.
 */
package app.ui

import com.bytedance.keva.Keva
import org.json.JSONObject

object AlgoRefreshManager {

    private const val ALGO_REFRESH_STATUS_STORE_KEY = "algo_refresh_status"
    private const val ALGO_REFRESH_TOAST_STATUS_STORE_KEY = "algo_refresh_toast_status"

    private val kevaLazy: Lazy<Keva> = lazy {
        val keva = Keva.getRepo("algo_refresh")
        keva
    }

    init {
        val algoRefreshListener =
            AlgoRefreshListener()
        BoolStore2.register(algoRefreshListener, true)
    }

    /**
     * Appends the current user id to the key, e.g. algo_refresh_status_42, so each account keeps
     * separate state. With no user id, all such users share the bare key.
     */
    private fun userKey(key: String): String {
        val curUserId = ServiceLocator31.get().curUserId

        return if (curUserId.isNullOrEmpty()) {
            key
        } else {
            "${key}_${curUserId}"
        }
    }

    fun getRefreshToastStatus(): RefreshState3 {
        val int =
            kevaLazy.value.getInt(userKey(ALGO_REFRESH_TOAST_STATUS_STORE_KEY), RefreshState3.DEFAULT.ordinal)
        // A stored ordinal that matches no entry falls back to DEFAULT.
        return RefreshState3.entries.toTypedArray().getOrNull(int) ?: RefreshState3.DEFAULT
    }

     fun setRefreshToastStatus(status: RefreshState3) {
        // REFRESHED can only follow a state other than DEFAULT. Starting from DEFAULT, this
        // request is ignored.
        if (getRefreshToastStatus() == RefreshState3.DEFAULT && status == RefreshState3.REFRESHED) {
            return
        }
        kevaLazy.value.storeInt(userKey(ALGO_REFRESH_TOAST_STATUS_STORE_KEY), status.ordinal)
    }

    fun updateRefreshStatus(isRefreshing: Boolean) {
        // The toast state changes only when the config is nonzero, but the flag below is stored
        // either way. For example, with a stored true flag, isRefreshing true gives
        // REFRESHING_CONSECUTIVE and false gives REFRESHED.
        if (AlgoRefreshConfig.getValue() != 0) {
            val historyRefreshed =
                kevaLazy.value.getBoolean(userKey(ALGO_REFRESH_STATUS_STORE_KEY), false)
            setRefreshToastStatus(
                if (isRefreshing) {
                    if (historyRefreshed) RefreshState3.REFRESHING_CONSECUTIVE else RefreshState3.REFRESHING
                } else {
                    if (historyRefreshed) RefreshState3.REFRESHED else RefreshState3.DEFAULT
                }
            )
        }
        kevaLazy.value.storeBoolean(userKey(ALGO_REFRESH_STATUS_STORE_KEY), isRefreshing)
    }

    @Subscribe
    fun onAlgoRefreshed(event: JsBroadcastEvent2) {
        val enterFrom = event.params.get("data")?.let { (it as? JSONObject)?.get("enter_from") }
        if (event.params.get("eventName") == "bc_algo_reset") {
            updateRefreshStatus(true)
            if (enterFrom == "content_preference") {
                EventBus2.post(
                    ContentEvent(
                        "algo_refresh",
                        needFy = false
                    )
                )
            }
        }
    }

    @Subscribe
    fun onAlgoRefreshCancelled(event: JsBroadcastEvent2) {
        if (event.params.get("eventName") == "bc_algo_reset_cancelled") {
            updateRefreshStatus(false)
            // Forces the toast state back to DEFAULT, whatever updateRefreshStatus(false) just
            // derived from the stored flag.
            setRefreshToastStatus(RefreshState3.DEFAULT)
        }
    }
}
