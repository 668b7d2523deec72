/*
 * Decides whether the story exit should be blocked, keeping counters in a Keva repo named after
 * the current user id. shouldBlockExit first honours any stored block end time. Otherwise it
 * resets expired long and short windows once per state and computes the exposures not matched by
 * interactions. When that count reaches the short-term threshold it starts a short block, or a
 * long block once enough short blocks have piled up. A per-user SkylightExposeState caches these
 * values in memory, and negative lastTimestamp or count mean not yet loaded from Keva.
 */
package app.ui

import X._03Ki
import X._0nC6
import com.bytedance.keva.Keva
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object ExitBlockManager {
    /**
     * In-memory state per user id; currentState creates entries on demand, and nothing here
     * removes them.
     */
    private val states: ConcurrentMap<String, SkylightExposeState> = ConcurrentHashMap()

    /**
     * User id the current keva repo was opened for; currentState compares it to detect an account
     * switch.
     */
    private var cachedUserId: String = (ServiceLocator31.getAccountService() as AccountServiceImpl).curUserId

    private var keva: Keva = Keva.getRepo(
        "skylight_maf_exit_${(ServiceLocator31.getAccountService() as AccountServiceImpl).curUserId}"
    )

    // 切换账号时重新打开对应用户的存储
    val currentState: SkylightExposeState
        get() {
            val userId = (ServiceLocator31.getAccountService() as AccountServiceImpl).curUserId

            if (cachedUserId != userId) {
                cachedUserId = userId
                keva = Keva.getRepo(
                    "skylight_maf_exit_${(ServiceLocator31.getAccountService() as AccountServiceImpl).curUserId}"
                )
            }

            if (states[userId] == null) {
                states[userId] = SkylightExposeState()
            }
            return states[userId] ?: SkylightExposeState()
        }

    // 处于屏蔽期时返回 true；短期内未互动的曝光次数达到阈值时开启新的屏蔽期
    fun shouldBlockExit(): Boolean {
        val state = currentState

        // Load the stored block end time on first use; 0 means no block is stored.
        if (state.lastTimestamp < 0) {
            state.lastTimestamp = keva.getLong("exit_end_time", 0L)
        }

        if (state.lastTimestamp > 0) {
            // An expired end time clears the block and returns false at once. For example, end
            // 1000 and now 1500 gives false, while now 900 gives true.
            return if (state.lastTimestamp < System.currentTimeMillis()) {
                state.lastTimestamp = 0L
                keva.erase("exit_end_time")
                false
            } else {
                true
            }
        }

        // Window resets run at most once per state, since refreshWindows sets isShown before doing
        // any work.
        refreshWindows(state)

        if (state.count < 0) {
            val expose = keva.getInt("expose_count", 0)
            val interact = keva.getInt("interact_count", 0)
            // A new user who has not checked terms gets one exposure discounted: expose 3 and
            // interact 1 give a count of 1 instead of 2. The count never drops below 0.
            state.count = if (state.newUser && !state.termsChecked)
                maxOf(expose - interact - 1, 0)
            else
                maxOf(expose - interact, 0)
        }

        if (state.count == 0) return false

        val needBlock = when {
            // Reaching the threshold clears the short window counters and bumps short_exit_count.
            // For example, with threshold 3, a count of 3 starts a block and resets count to 0.
            state.count >= StoryMafExitConfigHolder.config.shortTerm.thresholdCount -> {
                state.count = 0
                keva.erase("short_term_start")
                keva.erase("expose_count")
                keva.erase("interact_count")

                val shortExitCount = keva.getInt("short_exit_count", 0) + 1

                // Once short blocks within the long window reach the long threshold, the block
                // escalates to the long duration and both the long tally and its window start are
                // reset.
                if (shortExitCount >= StoryMafExitConfigHolder.config.longTerm.thresholdCount) {
                    // Hours become milliseconds: 2 hours adds 2*60*60*1000 = 7,200,000 ms to now.
                    val endTime = System.currentTimeMillis() + StoryMafExitConfigHolder.config.longTerm.blockTimeInHour * 60 * 60 * 1000L
                    state.lastTimestamp = endTime
                    keva.erase("short_exit_count")
                    keva.erase("long_term_start")
                    keva.storeLong("exit_end_time", endTime)
                    true
                } else {
                    val endTime = System.currentTimeMillis() + StoryMafExitConfigHolder.config.shortTerm.blockTimeInHour * 60 * 60 * 1000L
                    state.lastTimestamp = endTime
                    keva.storeLong("exit_end_time", endTime)
                    keva.storeInt("short_exit_count", shortExitCount)
                    true
                }
            }
            else -> false
        }

        return needBlock
    }

    fun expose() {
        val state = currentState
        // exposeStarted makes later calls return early, so the coroutine hand-off below happens
        // once per state.
        if (state.exposeStarted) return
        state.exposeStarted = true

        _0nC6.LIZLLL(_03Ki.LIZ(CoroutineDispatchers.Default), null, null, SkylightStoryExposeCoroutine(state, null), 3)
    }

    // 长期/短期统计窗口过期后重新开始计数
    private fun refreshWindows(state: SkylightExposeState) {
        if (state.isShown) return
        state.isShown = true

        if (state.lastTimestamp < 0) {
            state.lastTimestamp = keva.getLong("exit_end_time", 0L)
        }
        // While a block is active, the windows are left untouched.
        if (state.lastTimestamp > 0) return

        val longStart = keva.getLong("long_term_start", -1L)
        // The long window restarts when it is missing or older than its configured hours. This
        // also clears the short-exit tally and the short window start, so the short window
        // restarts just below.
        if (longStart < 0 || System.currentTimeMillis() - longStart > StoryMafExitConfigHolder.config.longTerm.timeWindowInHour * 60 * 60 * 1000L) {
            keva.storeLong("long_term_start", System.currentTimeMillis())
            keva.erase("short_exit_count")
            keva.erase("short_term_start")
        }

        val shortStart = keva.getLong("short_term_start", -1L)
        // Same for the short window, which clears the expose and interact counts.
        if (shortStart < 0 || System.currentTimeMillis() - shortStart > StoryMafExitConfigHolder.config.shortTerm.timeWindowInHour * 60 * 60 * 1000L) {
            keva.storeLong("short_term_start", System.currentTimeMillis())
            keva.erase("expose_count")
            keva.erase("interact_count")
        }
    }
}
