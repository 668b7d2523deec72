/*
 * Keeps, for each logged-in user, a Keva string set of clicked aweme IDs and a companion timestamp
 * key, and both methods build the same two keys from the current user ID. Whenever
 * TimeUtils6.isExpired rejects the stored time, the set is reset and the time restarted, so a read
 * through isClicked can also write. markClicked refreshes the time on every call.
 */
package app.ui

import com.bytedance.keva.Keva

class ClickedAwemeStore {
    // Keva 本地持久化存储
    private val kevaLazy by lazyNone{
        Keva.getRepo(
            QuickDmBoxKevaSupplier()
        )
    }
    val kevaRepo:Keva
        get()= kevaLazy

    fun isClicked(awemeId: String): Boolean {
        // 获取当前用户 ID 作为存储 key 的一部分
        val currentUserId = CurrentUserHelperKt.getCurrentUserId()
        // 用户 ID 为 -1 时返回 false
        if (currentUserId == "-1") return false

        // 构造本地存储键名，用于区分不同用户的数据
        val kevaClickedAwemeIdListKey = "clicked_awemes_$currentUserId"
        // For user ID 42 the keys are clicked_awemes_42 and last_update_time_42, so users never
        // share a set.
        val kevaClickedAwemeIdListCreateTime = "last_update_time_$currentUserId"
        // 记录时间校验未通过时清空记录并重置时间
        if (TimeUtils6.isExpired(kevaRepo.getLong(kevaClickedAwemeIdListCreateTime, 0))){
            kevaRepo.storeStringSet(kevaClickedAwemeIdListKey, emptySet())
            kevaRepo.storeLong(kevaClickedAwemeIdListCreateTime, System.currentTimeMillis())
            return false
        }
        //判断指定 awemeId 是否已被点击
        return kevaRepo.getStringSet(kevaClickedAwemeIdListKey, emptySet()).contains(awemeId)
    }

    fun markClicked(awemeId: String) {
        val currentUserId = CurrentUserHelperKt.getCurrentUserId()
        if (currentUserId == "-1") return
        val kevaClickedAwemeIdListKey = "clicked_awemes_$currentUserId"
        val kevaClickedAwemeIdListCreateTime = "last_update_time_$currentUserId"
        //记录时间校验未通过时，重新记录当前点击时间并保存awemeId
        if (TimeUtils6.isExpired(kevaRepo.getLong(kevaClickedAwemeIdListCreateTime, 0))){
            // The expired set is replaced rather than appended to, so older IDs are dropped.
            kevaRepo.storeStringSet(kevaClickedAwemeIdListKey, setOf(awemeId))
            kevaRepo.storeLong(
                "last_update_time_${currentUserId}",
                System.currentTimeMillis()
            )
            return
        }
        //在已有点击记录集合中追加当前 awemeId
        val keva = kevaRepo.getStringSet(kevaClickedAwemeIdListKey, emptySet())
        // Adding an ID that is already present leaves the set unchanged, but the time below is
        // still refreshed.
        keva.add(awemeId)
        kevaRepo.storeStringSet(kevaClickedAwemeIdListKey, keva)
        // 更新数据时间
        kevaRepo.storeLong(
            "last_update_time_${currentUserId}",
            System.currentTimeMillis()
        )
    }
}
