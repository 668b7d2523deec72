/*
 * Counts actions per id and action type in a Keva repo. For each pair it keeps a count key and a
 * last-action time key, stored in seconds.
 */
package app.ui

import com.bytedance.keva.Keva

/** 按 id 和操作类型统计用户操作次数 */
object ActionCounter {
    val kevaStore = lazy { Keva.getRepo("action_count") }
    /**
     * 获取用户操作次数
     */
    fun getCount(id: String, actionType: ActionType): Int {
        val key = "${id}_${actionType}_count"
        return kevaStore.value.getInt(key, 0)
    }
    /**
     * 记录用户操作
     */
    fun recordAction(id: String, actionType: ActionType) {
        val key = "${id}_${actionType}_count"
        // A missing key reads as 0, so the first record stores 1.
        val currentCount = getCount(id, actionType)
        kevaStore.value.storeInt(key, currentCount + 1)

        // 同时更新最后操作时间
        val timeKey = "${id}_${actionType}_time"
        kevaStore.value.storeLong(timeKey, System.currentTimeMillis() / 1000)
    }
}
