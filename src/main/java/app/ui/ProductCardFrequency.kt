/*
 * Keeps the local frequency history for the product selection card in a Keva repo and turns it
 * into counts that callers compare with thresholds. On first use the object reads the frequency
 * config from settings and converts its hour values to milliseconds. Reads go through
 * KevaUtils.readStringArray and count the stored strings that pass a DepartureIntervalPolicy
 * window test. Writes drop entries that fail that test, add a new entry and replace the whole
 * array through saveStringList.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.settings.EcFypProductSelectCardFreqConfig
import com.ss.android.ugc.aweme.feed.model.Aweme

internal object ProductCardFrequency {

    /**
     * PUBLICATION mode lets concurrent first callers each run the initializer, but only one result
     * is published and used by every later read through keva.
     */
    val kevaLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { Keva.getRepo("yjtys") }
    var cardShowIntervalMillis: Long
    var maxNoClickCount: Int
    var clickIntervalMillis: Long

    /**
     * Runs once, on the object's first access; the settings lookup below overwrites all three
     * fields set from the local default, so the local values hold only until that lookup returns.
     */
    init {
        val defaultConfig = EcFypProductSelectCardFreqConfig(7, 72.0f, 72.0f)
        // Config values are in hours
        cardShowIntervalMillis = (defaultConfig.noInterestInternalNotShow * 3600000f).toLong()
        maxNoClickCount = defaultConfig.noClickCountNeverShow
        clickIntervalMillis = (defaultConfig.noClickInternalNotShow * 3600000f).toLong()

        // If the settings call returns null, DefaultFreqConfig.defaultConfig is used, so all three
        // fields are always set from some config.
        val settingsConfig = SettingsManager.LIZLLL().LJIIIIZZ(
            "fyp_product_selection_config",
            EcFypProductSelectCardFreqConfig::class.java,
            DefaultFreqConfig.defaultConfig
        ) ?: DefaultFreqConfig.defaultConfig
        cardShowIntervalMillis = (settingsConfig.noInterestInternalNotShow * 3600000f).toLong()
        maxNoClickCount = settingsConfig.noClickCountNeverShow
        clickIntervalMillis = (settingsConfig.noClickInternalNotShow * 3600000f).toLong()
    }

    val keva get() = kevaLazy.value

    fun countCardShows(sourceType: Int): Int {
        return countWithinWindow(sourceType, "card_showed_time")
    }

    /**
     * Counts only entries equal to "1" among those ArrayUtils.takeLast returns for windowSize; the
     * flags come from setCardShownPerRequest.
     */
    fun countCardShowsPerRequest(windowSize: Int): Int {
        val data = KevaUtils.readStringArray(keva, "is_card_show_per_request")
        return ArrayUtils.takeLast(windowSize, data).count { it == "1" }
    }

    /**
     * An entry counts only if DepartureIntervalPolicy.isWithinCardWindow accepts it for this
     * source type at the current time; an empty array gives 0.
     */
    fun countWithinWindow(sourceType: Int, key: String): Int {
        val currentTime = System.currentTimeMillis()
        val data = KevaUtils.readStringArray(keva, key)
        return data.filter { item ->
            DepartureIntervalPolicy.isWithinCardWindow(sourceType, currentTime, item)
        }.size
    }

    fun countSinceMillis(maxIntervalMillis: Long, key: String): Int {
        val currentTime = System.currentTimeMillis()
        val data = KevaUtils.readStringArray(keva, key)
        return data.filter { item ->
            DepartureIntervalPolicy.isWithinSinceWindow(currentTime, maxIntervalMillis, item)
        }.size
    }

    /**
     * Returns -1 when no usable timestamp is stored; otherwise whole seconds, truncated, so 90,500
     * ms ago gives 90.
     */
    fun getSecondsSinceCardShown(): Int {
        val lastShownMillis = getStoredLong("card_showed_time")
        if (lastShownMillis == -1L) return -1
        val diff = System.currentTimeMillis() - lastShownMillis
        return (diff / 1000).toInt()
    }

    /**
     * Reads only the first array element; -1 stands for both an empty array and a first element
     * that is not a valid long.
     */
    fun getStoredLong(key: String): Long {
        val data = KevaUtils.readStringArray(keva, key)
        val firstValue = ArrayUtils.firstOrNull(data)
        return if (firstValue != null) {
            firstValue.toLongOrNull() ?: -1L
        } else {
            -1L
        }
    }

    fun recordClickAction(
        aweme: Aweme?,
        positive: Boolean
    ) {
        // Entries that fail the card-window test for source type 2 are dropped before the new
        // entry is added.
        val existing = KevaUtils.readStringArray(keva, "click_action_time")
        val filtered = mutableListOf<String>()
        // Entries are stored as "<aid>_<timestamp>_<flag>"
        existing.forEach { entry ->
            val segments = entry.split("_")
            // Takes the second-to-last segment, the timestamp in the format above, even when the
            // aid itself contains underscores; when the lookup yields null, an empty string is
            // tested instead.
            val sourceType = ListUtils17.getOrNull(segments.size - 2, segments) ?: ""
            if (DepartureIntervalPolicy.isWithinCardWindow(
                    sourceType = 2,
                    currentTime = System.currentTimeMillis(),
                    input = sourceType
                )
            ) {
                filtered.add(entry)
            }
        }

        // A positive click keeps only what ListUtils17.take(1, ...) returns from the filtered
        // entries, plus a new "_1" entry; a negative click keeps every filtered entry plus a "_0"
        // entry. A null aweme makes the aid segment the text "null".
        val updatedList = if (positive) {
            ListUtils17.take(1, filtered).let { kept ->
                ListUtils17.plus(buildString {
                    append(aweme?.aid)
                    append('_')
                    append(System.currentTimeMillis())
                    append("_1")
                }, kept)
            }
        } else {
            ListUtils17.plus(buildString {
                append(aweme?.aid)
                append('_')
                append(System.currentTimeMillis())
                append("_0")
            }, filtered)
        }
        saveStringList("click_action_time", updatedList)
    }

    /**
     * Keeps at most seven earlier flags from ArrayUtils.takeLast and adds the new one.
     */
    fun setCardShownPerRequest(shown: Boolean) {
        val current = KevaUtils.readStringArray(keva, "is_card_show_per_request")
        val flag = if (shown) "1" else "0"
        val updated = ListUtils17.plus(flag, ArrayUtils.takeLast(7, current))
        saveStringList("is_card_show_per_request", updated)
    }

    /**
     * Prunes stored timestamps with the source type 2 window before adding the current time.
     */
    fun recordTimestamp(key: String) {
        val currentTime = System.currentTimeMillis()
        val data = KevaUtils.readStringArray(keva, key)
        val filtered = data.filter { item ->
            DepartureIntervalPolicy.isWithinCardWindow(2, currentTime, item)
        }
        val updated = ListUtils17.plus(System.currentTimeMillis().toString(), filtered)
        saveStringList(key, updated)
    }

    fun saveStringList(
        key: String,
        values: List<String>
    ) {
        // Erasing first leaves the stored array exactly equal to values, with nothing kept from
        // the previous array.
        keva.erase(key)
        keva.storeStringArray(key, values.toTypedArray())
    }
}
