package app.ui

import com.bytedance.keva.Keva
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AFwS204S0000000_25

object DailyRecordStore {
    @JvmField
    val dayKeva = LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(514))
    @JvmField
    val activeTimeKeva = LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(516))
    @JvmField
    val activeDayKeva = LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(515))
    @JvmField
    val dayCache = LazyFactory.createLazy(AFwS180S0000000_6.`get$arr$`(405))

    @JvmStatic
    fun getLastActiveTime(): Long {
        val userId = (AccountServiceLocator.getService() as AccountServiceImpl).getCurUserId()
        val activeTime = (activeTimeKeva.value as Keva).getLong(userId, 0L)
        val activeDay = (activeDayKeva.value as Keva).getLong(userId, 0L)
        if (isToday(activeDay)) {
            return activeTime
        }
        return 0L
    }

    @JvmStatic
    fun isRecordedToday(): Boolean {
        val userId = (AccountServiceLocator.getService() as AccountServiceImpl).getCurUserId()
        @Suppress("UNCHECKED_CAST")
        val cache = dayCache.value as MutableMap<String, Long?>
        val existing = cache[userId]
        if (existing != null) {
            return isToday(existing)
        }
        val keva = dayKeva.value as Keva
        val saved = keva.getLong(userId, 0L)
        cache[userId] = saved
        if (saved == 0L) {
            return false
        }
        if (isToday(saved)) {
            return true
        }
        // A record from another day is stale
        keva.erase(userId)
        return false
    }

    @JvmStatic
    fun recordToday() {
        val userId = (AccountServiceLocator.getService() as AccountServiceImpl).getCurUserId()
        val todayId = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        @Suppress("UNCHECKED_CAST")
        val cache = dayCache.value as MutableMap<String, Long?>
        cache[userId] = todayId
        val keva = dayKeva.value as Keva
        keva.storeLong(userId, todayId)
    }

    // Days are counted since the epoch
    @JvmStatic
    fun isToday(dayId: Long?): Boolean {
        if (dayId != null) {
            val todayId = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
            if (dayId == todayId) {
                return true
            }
        }
        return false
    }
}
