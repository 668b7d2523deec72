package app.ui

import java.util.Calendar
import kotlin.jvm.internal.AFwS177S0000000_3

object ConsumeMonitorHelper {

    @JvmField
    val monitorLazy: LazyValue = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(152))

    @JvmField
    val configLazy: LazyValue = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(151))

    @JvmField
    val scopeLazy: LazyValue = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(153))

    @JvmStatic
    fun getMonitor(): EventStore? {
        return monitorLazy.value as EventStore?
    }

    /**
     * 返回的Pair是：【开始时间戳，结束时间戳】
     */
    @JvmStatic
    fun dayRange(daysAgo: Int): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        val cal = calendar

        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        cal.add(Calendar.DAY_OF_YEAR, -daysAgo)

        val start = cal.timeInMillis

        cal.add(Calendar.DAY_OF_YEAR, 1)
        cal.add(Calendar.MILLISECOND, -1)

        val end = cal.timeInMillis

        return start to end
    }
}
