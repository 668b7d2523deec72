/*
 * Tracks per-user daily and global display counts and a last-update time, cached in an in-memory
 * state and persisted to a Keva repo named after the owner. The first read loads all three values
 * from Keva and sets hasFetchedFromKeva; writes replace the state copy, stamp it with network time
 * and schedule a debounced save. An account change of type 2 or 3 switches the user id and resets
 * the cache, so the next read loads that user's keys.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MufQuickDMBoxRepository(owner: ScenarioOwner) : PlayerControl8, AccountListener2 {
    /**
     * One repo per owner; every key inside it is suffixed with the current userId.
     */
    private val store: Keva = Keva.getRepo("muf_quick_dm_box_keva_" + owner.name)
    private var job: Job? = null
    private var userId: String = getCurrentUserId()

    private var state: DisplayState3 = DisplayState3()

    private val networkLazy = lazy { ServiceManager.get().getService(INetwork::class.java) }

    init {
        ServiceManager.get().getService(IAccountService::class.java).addAccountListener(this)
    }

    /**
     * When start is true the global count restarts at 1; otherwise it is one more than the stored
     * or cached value, e.g. a stored 4 before any load gives 5. Only the global key is read here.
     */
    override fun setMuted(start: Boolean) {
        val globalCount = if (!start) {
            if (!state.hasFetchedFromKeva) {
                store.getInt("global_display_count_" + userId, 0)
            } else {
                state.globalCount
            }
        } else {
            0
        }
        state = state.copy(
            globalCount = globalCount + 1,
            lastUpdateTime = networkLazy.value.getCurrentTime(),
            hasFetchedFromKeva = true,
        )
        updateKeva()
    }

    override val width: Int
        get() {
            if (!state.hasFetchedFromKeva) {
                loadState()
            }
            return state.globalCount
        }

    override val dailyCount: Int
        get() {
            if (!state.hasFetchedFromKeva) {
                loadState()
            }
            return state.dailyCount
        }

    override val duration: Long
        get() {
            if (!state.hasFetchedFromKeva) {
                loadState()
            }
            return state.lastUpdateTime
        }

    override fun stop() {
        state = state.copy(
            globalCount = 0,
            lastUpdateTime = networkLazy.value.getCurrentTime(),
            hasFetchedFromKeva = true,
        )
        updateKeva()
    }

    override fun resetDailyCount() {
        state = state.copy(
            dailyCount = 0,
            lastUpdateTime = networkLazy.value.getCurrentTime(),
            hasFetchedFromKeva = true,
        )
        updateKeva()
    }

    override fun onAccountResult(type: Int, success: Boolean, code: Int, user: User?) {
        if (success && (type == 2 || type == 3)) {
            // A null user yields an empty id, and the fresh default state makes the next read
            // reload from Keva.
            userId = user?.uid ?: ""
            state = DisplayState3()
        }
    }

    /**
     * Same scheme as setMuted for the daily count: withModule true restarts it at 1.
     */
    override fun increment(withModule: Boolean) {
        val currentDailyCount = if (!withModule) {
            if (!state.hasFetchedFromKeva) {
                store.getInt("daily_display_count_" + userId, 0)
            } else {
                state.dailyCount
            }
        } else {
            0
        }

        state = state.copy(
            dailyCount = currentDailyCount + 1,
            lastUpdateTime = networkLazy.value.getCurrentTime(),
            hasFetchedFromKeva = true,
        )
        updateKeva()
    }

    private fun loadState() {
        val daily = store.getInt("daily_display_count_" + userId, 0)
        val global = store.getInt("global_display_count_" + userId, 0)
        // Missing keys default to 0 for the counts and -1 for the time.
        val time = store.getLong("last_update_time_" + userId, -1L)
        state = DisplayState3(
            hasFetchedFromKeva = true,
            globalCount = global,
            dailyCount = daily,
            lastUpdateTime = time,
        )
    }

    private fun updateKeva() {
        // Cancelling the pending job debounces saves, so only the last change within 500 ms is
        // written; state and userId are read when the coroutine runs, not when it was scheduled.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            TraceLogger.begin("MufQuickDMBoxRepository@e0d4.updateKeva\$1")
            delay(500)
            store.storeInt("daily_display_count_" + userId, state.dailyCount)
            store.storeInt("global_display_count_" + userId, state.globalCount)
            store.storeLong("last_update_time_" + userId, state.lastUpdateTime)
            TraceLogger.end("MufQuickDMBoxRepository@e0d4.updateKeva\$1")
        }
    }
}
