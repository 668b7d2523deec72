/*
 * Restores a streak pet widget's saved margins: reads top and left for this widget's key, lazily
 * creates a shared dispatcher holder, then runs RestoreWidgetPositionJob on that dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import kotlinx.coroutines.withContext

// suspend: 恢复 widget 位置
suspend fun StreakPetWidgetAssem.restoreWidgetPosition2() {
    TraceLogger.begin("StreakPetWidgetAssem@8027.restoreWidgetPosition$1")
    val cid = this.positionStoreKey()
    // A missing or non-numeric stored value becomes -1.
    val top = KeyValueStore.getString(cid, "streak_widget_margin_top")?.toIntOrNull() ?: -1
    val left = KeyValueStore.getString(cid, "streak_widget_margin_left")?.toIntOrNull() ?: -1
    // 双重检查加锁，懒加载 dispatcherHolder
    val holder = this.dispatcherHolder ?: synchronized(this) {
        this.dispatcherHolder ?: (CoroutineServices.obtain() as DispatcherHolder).also {
            this.dispatcherHolder = it
        }
    }
    withContext(
        holder.dispatcher,
        RestoreWidgetPositionJob(
            this,
            left,
            top,
            null
        )
    )
    // The trace ends only after withContext returns normally.
    TraceLogger.end("StreakPetWidgetAssem@8027.restoreWidgetPosition$1")
}
