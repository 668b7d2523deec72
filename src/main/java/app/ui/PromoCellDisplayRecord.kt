package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS178S0000000_4

class PromoCellDisplayRecord {

    val kevaLazy = lazy(AFwS178S0000000_4.`get$arr$`(5407))

    fun kevaStore(): Keva = kevaLazy.value as Keva

    @Synchronized
    fun shouldDisplayPromo(): Boolean {
        if ((PromoModeConfig.modeValue.value as Number).toInt() == 1) return true

        val enabled: Boolean = PromoEnabledConfig.isPromoEnabled()
        if (!enabled) return false

        val flag: Boolean = (TrimKeyHolder.flag.value as Number).toInt() == 1
        if (!flag) return false

        val ruleVal = PromoRuleConfig.ruleValue.value
        val isPromo = (ruleVal as Number).toInt() == 1
        if (!isPromo) return false

        try {
            val key = getDisplayTimestampsKey()
            if (key == DISPLAY_TIMESTAMPS_PREFIX) return false

            val totalKey = getTotalCountKey()
            if (totalKey == DISPLAY_TOTAL_COUNT_PREFIX) return false

            val total = kevaStore().getInt(totalKey, 0)
            if (total >= 2) return false

            val raw = kevaStore().getString(key, "")
            val timestamps = parseTimestamps(raw)
            val lastTs = ListUtils17.lastOrNull(timestamps) ?: return true
            if (lastTs <= 0) return true

            // 259_200_000 ms is three days
            val now = System.currentTimeMillis()
            return !(now - lastTs < 259_200_000L)
        } catch (e: Exception) {
            return false
        }
    }

    @Synchronized
    fun recordDisplay() {
        try {
            val key = getDisplayTimestampsKey()
            if (key == DISPLAY_TIMESTAMPS_PREFIX) return

            val raw = kevaStore().getString(key, "")
            val timestamps = parseTimestamps(raw).toMutableList()
            timestamps.add(System.currentTimeMillis())
            val trimmed = ListUtils17.takeLast(ListUtils17.toList(timestamps), 2)

            val saveKey = getDisplayTimestampsKey()
            if (saveKey != DISPLAY_TIMESTAMPS_PREFIX) {
                kevaStore().storeString(saveKey, ListUtils17.joinToString(trimmed, ","))
            }

            val totalKey = getTotalCountKey()
            if (totalKey != DISPLAY_TOTAL_COUNT_PREFIX) {
                val current = kevaStore().getInt(totalKey, 0)
                kevaStore().storeInt(totalKey, current + 1)
            }
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun lastDisplayTime(): Long {
        try {
            val key = getPromoCellTimestampsKey()
            if (key == PROMO_CELL_TIMESTAMPS_PREFIX) return 0L
            return NumberParsingJvm.parseLongOrNull(kevaStore().getString(key, "")) ?: 0L
        } catch (e: Exception) {
            return 0L
        }
    }

    companion object {
        private const val PROMO_CELL_TIMESTAMPS_PREFIX = "display_promo_cell_timestamps_"
        private const val DISPLAY_TIMESTAMPS_PREFIX = "display_timestamps_"
        private const val DISPLAY_TOTAL_COUNT_PREFIX = "display_total_count_"

        fun getPromoCellTimestampsKey(): String {
            val sb = StringBuilderUtils.newBuilder()
            sb.append("display_promo_cell_timestamps_")
            val curUserId = (ServiceLocator31.accountService() as AccountUserServiceImpl).getCurUserId()
            sb.append(curUserId ?: "")
            return StringBuilderUtils.toStringValue(sb)
        }

        fun getDisplayTimestampsKey(): String {
            val sb = StringBuilderUtils.newBuilder()
            sb.append("display_timestamps_")
            val curUserId = (ServiceLocator31.accountService() as AccountUserServiceImpl).getCurUserId()
            sb.append(curUserId ?: "")
            return StringBuilderUtils.toStringValue(sb)
        }

        fun getTotalCountKey(): String {
            val sb = StringBuilderUtils.newBuilder()
            sb.append("display_total_count_")
            val curUserId = (ServiceLocator31.accountService() as AccountUserServiceImpl).getCurUserId()
            sb.append(curUserId ?: "")
            return StringBuilderUtils.toStringValue(sb)
        }

        fun parseTimestamps(value: String?): List<Long> {
            if (value == null) return EmptyList2.INSTANCE
            val split = value.split(",")
            val result = ArrayList<Long>()
            for (item in split) {
                val num = NumberParsingJvm.parseLongOrNull(item.trim().toString())
                if (num != null) {
                    result.add(num)
                }
            }
            return result
        }
    }
}
