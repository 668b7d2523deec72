package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.theater.consumption.entrance.AITheaterCastInfoTrigger
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.reflect.KClass

class RecordBannerStore : AITheaterBannerStore {

    val kevaHolder: Lazy<Any?> = lazy(AFwS200S0000000_22.`get$arr$`(619))

    val kevaStore: Keva get() = kevaHolder.value as Keva

    override val prefs: AFwS200S0000000_22
        get() = AFwS200S0000000_22.`get$arr$`(618)

    override fun getDisplayCount(): Int =
        kevaStore.getInt("record_banner_consecutive_ignore", 0)

    override fun markTooltipShown() {
        kevaStore.storeLong("tooltip_shown_time", System.currentTimeMillis())
    }

    override fun incrementCount() {
        kevaStore.storeLong("record_banner_temporary_quit_time_ms", System.currentTimeMillis())
    }

    override fun isEligible(): Boolean =
        kevaStore.getBoolean("record_banner_forever_quit", false)

    override fun markConsumed() {
        kevaStore.storeBoolean("record_banner_forever_quit", true)
    }

    override fun getConsumedCount(): Int =
        kevaStore.getInt("record_banner_consecutive_click", 0)

    override fun getTimestamp(): Long =
        kevaStore.getLong("record_banner_temporary_quit_time_ms", 0L)

    override fun setDisplayCount(value: Int) {
        kevaStore.storeInt("record_banner_consecutive_ignore", value)
    }

    override fun setConsumedCount(value: Int) {
        kevaStore.storeInt("record_banner_consecutive_click", value)
    }

    override fun getTooltipFirstShownTime(): Long =
        kevaStore.getLong("tooltip_first_shown_time_in_a_day", 0L)

    override fun getShowCount(): Int =
        kevaStore.getInt("tooltip_show_times_in_a_day", 0)

    override fun setShowCount(value: Int) {
        kevaStore.storeInt("tooltip_show_times_in_a_day", value)
    }

    override fun clear() {
        kevaStore.storeBoolean("is_first_enter", false)
    }

    override fun reset() {
        kevaStore.storeLong("tooltip_first_shown_time_in_a_day", System.currentTimeMillis())
    }

    override fun isFirstLaunch(): Boolean =
        kevaStore.getBoolean("is_first_enter", true)

    override fun toConsumptionModel(aweme: Aweme?): AITheaterConsumptionModel =
        AITheaterModelMapper.toConsumptionModel(aweme)

    override fun getTheaterInfo(): KClass<*> =
        AITheaterCastInfoTrigger::class
}
