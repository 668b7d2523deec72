/*
 * Holds the shared state for quick share frequency limits: an in-memory interval flag and show
 * count, plus Keva keys that each end with the current user ID, so counters are kept per user. The
 * keys are built when the object is first initialized, which reads the user ID at that moment. The
 * day helpers compare a stored day number with today's and reset their counters when the day has
 * changed.
 */
package app.ui

import com.bytedance.keva.Keva

object QuickShareLimits {
    /** 频控间隔是否生效  */
    var limitActive: Boolean = false

    /** 已显示条数  */
    var showCount: Int = 0

    val userIdLazy: DeferredValue2<String> = LazyFactory2.lazy {
        InternalShareApiHolder2.api.userEnv.getUserId()
    }

    /**
     * 用户ID
     */
    val userId: String
        get() = userIdLazy.getValue()

    /** 每天最多弹窗次数keva的key  */
    val perDayMostTimesKey: String = "keva_quick_share_per_day_most_times_" + this.userId

    /** 记录当前日期keva的key  */
    val dateDayKey: String = "keva_quick_share_date_day_" + this.userId

    /** 不点击累计弹窗次数keva key  */
    val showNotClickTimesKey: String = "keva_quick_share_show_not_click_times_" + this.userId

    /** 不点击区间开始时间keva key  */
    val startDateDayKey: String = "keva_quick_share_start_date_day_" + this.userId

    /** 当日弹窗显示次数  */
    val dayShowTimesKey: String = "keva_quick_share_day_show_times_" + this.userId

    /** 当日点击次数  */
    val dayClickTimesKey: String = "keva_quick_share_day_click_times_" + this.userId

    /** 当日弹窗显示天  */
    val currentDayKey: String = "keva_quick_share_current_day_" + this.userId

    /** 当日点击弹窗天  */
    val clickCurrentDayKey: String = "keva_quick_click_current_day_" + this.userId

    val kevaLazy: DeferredValue2<Keva> =
        LazyFactory2.lazy { Keva.getRepo("geocoder_client_deployment_release_keva") }

    val keva: Keva
        get() = kevaLazy.getValue()

    /**
     * 刷新当日天数
     */
    fun refreshDay() {
        val dayNow = TimeUtils6.dayOf(System.currentTimeMillis()).toLong()
        // Only the daily-maximum counter is zeroed on a new day. Reading perDayMostTimesKey
        // without calling this first can return a previous day's count.
        if (keva.getInt(dateDayKey, -1).toLong() != dayNow) {
            keva.storeInt(dateDayKey, dayNow.toInt())
            keva.storeInt(perDayMostTimesKey, 0)
        }
    }

    /**
     * 获取当日点击次数
     */
    fun getDayClickTimes(): Int {
        val dayNow = TimeUtils6.dayOf(System.currentTimeMillis()).toLong()
        if (dayNow == keva.getInt(clickCurrentDayKey, -1).toLong()) {
            return keva.getInt(dayClickTimesKey, 0)
        } else {
            keva.storeInt(dayClickTimesKey, 0)
            keva.storeInt(clickCurrentDayKey, dayNow.toInt())
            return 0
        }
    }

    fun getDayShowTimes(): Int {
        val dayNow = TimeUtils6.dayOf(System.currentTimeMillis()).toLong()
        if (dayNow == keva.getInt(currentDayKey, -1).toLong()) {
            return keva.getInt(dayShowTimesKey, 0)
        } else {
            // Unlike the click counter, a new day starts the show count at 1, which counts the
            // current display. For example, with a stored day of 200 and today at 201, the method
            // stores 1 and returns 1.
            keva.storeInt(dayShowTimesKey, 1)
            keva.storeInt(currentDayKey, dayNow.toInt())
            return 1
        }
    }
}
