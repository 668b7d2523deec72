/*
 * Keeps a list of timestamps per key. It records only those whose computed hour falls within the
 * configured start and end hours, persists them as comma-separated text, and judges a key eligible
 * once enough stored stamps fall in that window.
 */
package app.ui

internal class HourWindowRule(
    config: DailyLimitRule, ruleKey: RuleKey
) : FrequencyRule<DailyLimitRule, ExitRuleConfig, List<Long>>(config, ruleKey) {

    private val storageLazy = lazy { ruleKey.getStorage() }


    override val storage: FrequencyStorage<List<Long>, String>
        get() = storageLazy.value

    override fun record(now: Long, extra: Long, key: String) {
        // Passes now in seconds and extra converted from milliseconds to whole hours, e.g. extra
        // 7,200,000 gives 2; the hour tested is the result divided by 3600.
        val nowSecondOfDay = FrequencyTimeUtil.secondsOfDay(now / 1000, extra / 1000 / 60 / 60)
        val startTime = nowSecondOfDay / 3600 in ruleConfig.startHour..ruleConfig.endHour
        if (!startTime) return

        val (_, stamps) = getData2(key)
        val buildStamps = stamps.plus(now)
        storage.put(buildStamps, key)
    }

    override fun persist(key: String) {
        val logStorageKey = buildStorageKey(key)

        val (exists, stamps) = getData2(key)

        if (!exists) {
            return
        }

        // An empty list is written as "[]" rather than as an empty string.
        val content = stamps.joinToString(separator = ",").ifEmpty { "[]" }

        persistStorage.value.put(content, logStorageKey)
    }

    override fun isEligible(now: Long, key: String): Boolean {
        // get data
        val (exists, stamps) = getData2(key)
        if (!exists) return false
        // check
        var countWithinTimeRange = 0
        for (timestamp in stamps) {
            val nowSecondOfDay =
                FrequencyTimeUtil.secondsOfDay(timestamp / 1000, now / 1000 / 60 / 60)
            if (nowSecondOfDay / 3600 >= ruleConfig.startHour && nowSecondOfDay / 3600 <= ruleConfig.endHour) {
                countWithinTimeRange++
                if (countWithinTimeRange >= ruleConfig.maxCount) return true
            }
        }

        return false
    }

}
