package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS199S0000000_21

object   DbRebuildTracker {
    private val kevaLazy = lazy(AFwS199S0000000_21.`get$arr$`(50))
    val keva: Keva
        get() = kevaLazy.value as Keva

    fun countKey(userId: String) =
        "bb_db_rebuild_count::" + userId

    fun windowKey(userId: String) =
        "bb_db_rebuild_window_start::" + userId

    fun recordRebuild(userId: String) {
        val count = keva.getInt(countKey(userId), 0)
        keva.storeInt(countKey(userId), count + 1)
        if (keva.getLong(windowKey(userId), 0L) == 0L) {
            keva.storeLong(windowKey(userId), System.currentTimeMillis())
        }
    }
}
