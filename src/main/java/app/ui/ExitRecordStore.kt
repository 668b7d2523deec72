/*
 * Stores per-user exit records for events in a key-value store. Keys join the current account's
 * user id to an event id, and a separate "special_" prefixed key space serves the
 * priority-adjustment experiment. Reads return 0 whenever the matching config flag is off.
 * updateExitRecord overwrites the stored id and erases the keys built from the previous one.
 */
package app.ui

import com.bytedance.keva.Keva

object ExitRecordStore {
    /**
     * The store is looked up on first use, not when the object is created.
     */
    private val keva by lazy { SharedPrefsHolder.getDraftKeva() }

    private val exitSet = ConcurrentHashSet<String>()
    private val pendingSet = ConcurrentHashSet<String>()

    /**
     * Both flags are read once, when the object is first initialized, so later config changes are
     * not picked up here.
     */
    val exitEnabled = LiveEventFrequencyConfigHolder.getConfig().exitFc.enable
    val adjustPriorityEnabled = LiveEventFrequencyConfigHolder.getConfig().adjustPriorityFc.enable

    fun getKeva():Keva {
        return keva
    }


    /**
     * 获取用户上次退出的时间戳
     */
    fun getExitTimestamp(eventId: String): Long {
        if (!exitEnabled) {
            return 0
        }
        val curUserId = (ServiceContractsLoader.get() as AccountService).curUserId
        return keva.getLong("${curUserId}_$eventId", 0L)
    }

    /**
     * 获取用户上次退出的时间戳
     * 仅对调整优先级实验时用
     */
    fun getSpecialExitTimestamp(eventId: String): Long {
        if (!ExitRecordStore.adjustPriorityEnabled) {
            return 0
        }
        val curUserId = (ServiceContractsLoader.get() as AccountService).curUserId
        return keva.getLong("special_${curUserId}_$eventId", 0L)
    }


    /**
     * 更新用户退出事件
     * 如果事件id和上次不一样，自动清除之前的
     */
    fun updateExitRecord(eventId: String, bizId: String) {
        val curUserId = (ServiceContractsLoader.get() as AccountService).curUserId
        // With exit records disabled, the previous id counts as empty, so any new bizId is stored
        // but nothing is erased.
        val lastBizId = if (exitEnabled) keva.getString("${curUserId}_$eventId", "") else ""
        // Example: stored "a", new "b" erases "<uid>_a" and "special_<uid>_a", then stores "b"; an
        // equal bizId writes nothing.
        if (lastBizId != bizId) {
            if (lastBizId.isNotBlank()) {
                keva.erase("${curUserId}_$lastBizId")
                keva.erase("special_${curUserId}_$lastBizId")
            }
            keva.storeString("${curUserId}_$eventId", bizId)
        }
    }
}
