/*
 * Classifies a slow cold boot from its timing JSON into an AbnormalResult holding a category and a
 * detail string. detect sets the order: it filters by user type, then saves a snapshot of
 * cacheKeys to bootCache when the feed cache was used, then applies fixed thresholds. Boots with
 * focus time above 3800 ms go through environment, battery, feed-type and checkHeavyTask checks,
 * while faster ones go through checkPlayerPhase. The first match wins. checkFeedCost reads the
 * saved history back to compare this boot with averages.
 */
package app.ui

import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.SystemClock
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONObject

object ColdBootAbnormalDetector {

    /**
     * Written by detect and read back by checkFeedCost, so history comes only from boots that used
     * the feed cache.
     */
    val bootCache = BootHistoryStore()
    /**
     * main_task_LegacyTask is listed twice. In checkFeedCost both its sum and its count grow
     * twice, so its average is unchanged.
     */
    val cacheKeys = listOf(
        "app_start_to_main_focus",
        "feed_total",
        "cold_boot_application_attach_duration",
        "cold_boot_application_attach_to_create",
        "cold_boot_application_create_duration",
        "cold_boot_application_to_main",
        "cold_boot_main_create_duration",
        "cold_boot_main_create_to_resume",
        "cold_boot_main_resume_duration",
        "cold_boot_main_resume_to_measure",
        "cold_boot_main_measure_duration",
        "cold_boot_main_measure_to_focus",
        "main_task_SplitCompatInstall",
        "main_task_LegacyTask",
        "main_task_InitAVModule",
        "main_task_NpthCoreInitTask",
        "main_task_HybridKitConfigTask",
        "main_task_UIInitTask",
        "main_task_MediaStrategyInitTask",
        "main_task_InitPushTask",
        "main_task_LegacyTask",
        "main_task_InitAppsFlyer",
        "main_task_AssemInitTask",
        "main_task_NetworkInitTask",
        "main_task_AppStartupRecordTask",
    )

    /**
     * Returns null only when is_new_user is not 2. Every other path, including a caught Throwable,
     * yields a result, with unknown and detail 0 as the fallback.
     */
    fun detect(bootInfo: JSONObject): AbnormalResult? {
        val startTime = SystemClock.uptimeMillis()
        var abnormal: AbnormalResult? = null
        try {
            // optInt gives 0 for a missing key, so boots without the flag stop here.
            val isNewUser = bootInfo.optInt("is_new_user")
            if (isNewUser != 2) return null

            // History is saved before any threshold check, so fast boots also feed the averages.
            if (bootInfo.optInt("cold_boot_use_cache") == 1) {
                val snapshot = mutableMapOf<String, Long>()
                for (key in cacheKeys) {
                    if (bootInfo.has(key)) {
                        snapshot[key] = bootInfo.optLong(key)
                    }
                }
                if (snapshot.isNotEmpty()) {
                    bootCache.saveHistory(snapshot)
                }
            }

            // Only slow launches are analysed; anything else is reported as unknown
            if (!bootInfo.has("feed_total")) return AbnormalResult("unknown", "0")
            val feedTotal = JSONObjectProtectorUtils.getLong(bootInfo, "feed_total")
            // The bound is exclusive: a feed_total of 5500 gives unknown, while 5501 continues.
            if (feedTotal <= 5500) return AbnormalResult("unknown", "0")

            val useCache = bootInfo.optInt("cold_boot_use_cache")
            if (useCache != 1) {
                return AbnormalResult("feed_cache_abnormal", useCache.toString())
            }

            val appStartToMainFocus = bootInfo.optInt("app_start_to_main_focus")
            if (appStartToMainFocus <= 0) return AbnormalResult("unknown", "0")

            // Above 3800 ms the environment checks run in this order and the first hit returns.
            if (appStartToMainFocus > 3800) {
                if ((AppContextProvider.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    return AbnormalResult("env_abnormal_is_debug", "0")
                }
                val launchToInit = bootInfo.optLong("app_launch_to_app_init")
                // Both launch bounds are inclusive. The detail is bucketed: a dex size of 1500
                // reports 2000, and 0 or below reports 0.
                if (launchToInit in 1001..29999 && bootInfo.has("dex_image_size_kb")) {
                    val dexSize = bootInfo.optLong("dex_image_size_kb")
                    if (dexSize <= 2000) {
                        val value = if (dexSize <= 0) 0 else 2000
                        return AbnormalResult("env_abnormal_dex2oat", value.toString())
                    }
                }
                if (bootInfo.optInt("cold_boot_storage_state") == 1) {
                    return AbnormalResult("env_abnormal_storage_state", 1.toString())
                }
                // Milliseconds since device boot. Under a minute the detail is whole seconds, so
                // 42500 gives 42.
                val just = SystemClock.elapsedRealtime()
                if (just in 0..59999) {
                    val sec = (just / 1000).toString()
                    return AbnormalResult("env_abnormal_just_reboot", sec)
                }

                abnormal = checkBattery()
                if (abnormal != null) return abnormal

                val feedType = bootInfo.optInt("cold_boot_feed_type")
                if (feedType != 0) {
                    return AbnormalResult("feed_type_abnormal", "$feedType")
                }

                abnormal = checkHeavyTask(bootInfo)
            } else {
                abnormal = checkPlayerPhase(bootInfo)
            }

            // The history comparison runs only when no category was found, and detect still falls
            // back to unknown afterwards.
            if (abnormal == null) {
                checkFeedCost(appStartToMainFocus, bootInfo)
            }
        } catch (e: Throwable) {
        }

        return abnormal ?: AbnormalResult("unknown", "0")
    }

    /**
     * Temperature is checked before low battery, so a hot device with a low battery reports
     * temperature. A missing broadcast or any thrown error gives null.
     */
    fun checkBattery(): AbnormalResult? {
        try {
            val batteryStatus = ViewUtils2.registerReceiver(
                AppContextProvider.getApplication(),
                null,
                IntentFilter("android.intent.action.BATTERY_CHANGED"),
            )
            if (batteryStatus == null) return null

            // The extra is reported in tenths of a degree
            val temperature = batteryStatus.getIntExtra("temperature", 0) / 10
            // On API levels below 28 the low-battery result is never produced.
            val isLow = if (Build.VERSION.SDK_INT >= 28) {
                batteryStatus.getBooleanExtra("battery_low", false)
            } else {
                false
            }

            if (temperature > 42 || temperature < 0) {
                return AbnormalResult("env_abnormal_temperature", temperature.toString())
            }
            if (isLow) {
                val plugged = batteryStatus.getIntExtra("plugged", 0)
                // A plugged value of 0 means the device runs on battery, so a charging device is
                // not flagged.
                if (plugged == 0) {
                    return AbnormalResult("env_abnormal_low_battery", "0")
                }
            }
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * Tries three stages and returns the first hit: any main_task_ key over 400 ms, then a
     * lifecycle gap over 1000 ms, then the largest phase.
     */
    fun checkHeavyTask(bootInfo: JSONObject): AbnormalResult? {
        var slowestTask: String? = null
        var slowestValue = 0
        // Scans every prefixed key in bootInfo, not only cacheKeys. On equal costs the key seen
        // first keeps the slot.
        val keys = bootInfo.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.startsWith("main_task_")) {
                val cost = bootInfo.optInt(key)
                // With costs of 450 and 380, only the 450 task qualifies. A lone 400 does not
                // qualify.
                if (cost > 400 && cost > slowestValue) {
                    slowestValue = cost
                    slowestTask = key
                }
            }
        }
        if (slowestTask != null) {
            return AbnormalResult("cold_boot_heavy_main_task", slowestTask)
        }

        val lifecycleKeys = listOf(
            "cold_boot_application_attach_to_create",
            "cold_boot_application_to_main",
            "cold_boot_main_create_to_resume",
            "cold_boot_main_resume_to_measure",
            "cold_boot_main_measure_to_focus",
        )
        var slowestLifecycle: String? = null
        var lifecycleValue = 0
        for (key in lifecycleKeys) {
            val cost = bootInfo.optInt(key)
            if (cost > 1000 && cost > lifecycleValue) {
                lifecycleValue = cost
                slowestLifecycle = key
            }
        }
        if (slowestLifecycle != null) {
            return AbnormalResult("cold_boot_heavy_lifecycle_gap", slowestLifecycle)
        }

        val phaseKeys = listOf(
            "cold_boot_application_attach_duration",
            "cold_boot_application_attach_to_create",
            "cold_boot_application_create_duration",
            "cold_boot_application_to_main",
            "cold_boot_main_create_duration",
            "cold_boot_main_create_to_resume",
            "cold_boot_main_resume_duration",
            "cold_boot_main_resume_to_measure",
            "cold_boot_main_measure_duration",
            "cold_boot_main_measure_to_focus",
        )
        var maxKey: String? = null
        var maxValue = 0
        for (key in phaseKeys) {
            val cost = bootInfo.optInt(key)
            // There is no floor here, so any positive phase can win. All-zero or missing phases
            // leave maxKey null.
            if (cost > maxValue) {
                maxValue = cost
                maxKey = key
            }
        }
        // A long measure phase only counts when it is well above the create phase
        if (maxKey == "cold_boot_main_measure_duration") {
            val createDuration = bootInfo.optInt("cold_boot_main_create_duration")
            // Integer division: a measure of 1000 over a create of 300 gives 3 and is not flagged,
            // while 1300 over 300 gives 4 and is. When measure is the largest but not dominant,
            // null is returned without trying another phase.
            if (createDuration > 0 && maxValue / createDuration > 3) {
                return AbnormalResult("cold_boot_abnormal_phase", "cold_boot_main_measure_duration")
            }
        } else if (maxKey != null) {
            return AbnormalResult("cold_boot_abnormal_phase", maxKey)
        }
        return null
    }

    /**
     * Returns early unless there is enough history and this boot is slow against a fast baseline.
     */
    fun checkFeedCost(startToMainFocus: Int, bootInfo: JSONObject) {
        val capsules = bootCache.loadHistory()
        val values = ArrayList(capsules)
        // The first history entry is left out of the averages
        if (values.isNotEmpty()) {
            ListProtector.remove(values, 0)
        }
        if (values.isEmpty()) return

        var total = 0L
        var count = 0
        for (entry in values) {
            val cost = entry["app_start_to_main_focus"]
            if (cost != null) {
                total += cost
                count++
            }
        }
        // Needs more than three entries with a focus time, their mean below 2500 ms, and a current
        // focus time above 3800 ms. For example, history of 1000, 2000, 3000 and 4000 gives a mean
        // of 2500 and stops here.
        if (count <= 3 || total.toDouble() / count >= 2500.0 || startToMainFocus <= 3800) {
            return
        }

        val costMap = mutableMapOf<String, Double>()
        val countMap = mutableMapOf<String, Int>()
        val sumMap = mutableMapOf<String, Long>()
        for (entry in values) {
            for (key in cacheKeys) {
                val value = entry[key]
                if (value != null) {
                    sumMap[key] = (sumMap[key] ?: 0L) + value
                    countMap[key] = (countMap[key] ?: 0) + 1
                }
            }
        }
        for (key in sumMap.keys) {
            val count = countMap[key]
            if (count != null && count > 0) {
                val sum = sumMap[key]
                if (sum != null) {
                    costMap[key] = sum.toDouble() / count
                }
            }
        }
        if (costMap.isEmpty()) return

        // Keys absent from this boot map to null and are skipped below.
        val currentMap = cacheKeys.associate { key ->
            val value = if (bootInfo.has(key)) bootInfo.optLong(key) else null
            key to value
        }

        var worstKey: String? = null
        var worstRatio = 0.0
        for (key in cacheKeys) {
            val current = currentMap[key]
            val average = costMap[key]
            if (current != null && average != null && average > 0.0) {
                val delta = current - average.toLong()
                // The truncated average is used for the 200 ms margin. An average of 150 with a
                // current 400 qualifies at a ratio of about 2.67, while an average of 100 with a
                // current 250 fails the margin.
                if (current > average * 2 && delta > 200) {
                    val ratio = current.toDouble() / average
                    if (ratio > worstRatio) {
                        worstRatio = ratio
                        worstKey = key
                    }
                }
            }
        }
    }

    /**
     * Repeats detect's cache and focus-time checks itself and returns null when they fail.
     */
    fun checkPlayerPhase(bootInfo: JSONObject): AbnormalResult? {
        if (bootInfo.optInt("cold_boot_use_cache") != 1) return null
        val startToMainFocus = bootInfo.optInt("app_start_to_main_focus")
        if (startToMainFocus > 3800) return null

        val startToSetSurface = bootInfo.optInt("cold_boot_start_to_setsurface")
        val keys = mutableListOf<String>()
        // Set-surface 4500 and focus 3000 differ by 1500, which selects the pre-create and
        // pre-render keys.
        if (startToSetSurface - startToMainFocus > 1000) {
            keys.add("cold_boot_start_to_precreate")
            keys.add("player_precreate_real_duration")
            keys.add("player_precreate_end_to_prerender_start")
            keys.add("feed_get_cache_duration")
            keys.add("player_prerender_real_duration")
            keys.add("player_prerender_to_onprepared")
            keys.add("player_prerender_onprepared_to_setsurface")
        } else {
            keys.add("player_setsurface_duration")
            keys.add("player_setsurface_to_renderstart")
            keys.add("player_renderstart_to_firstframe")
        }

        var worst: String? = null
        var worstCost = 0
        for (key in keys) {
            // Missing keys read as 0. If every phase is 0, the result is null.
            val cost = bootInfo.optInt(key)
            if (cost > worstCost) {
                worstCost = cost
                worst = key
            }
        }
        if (worst != null) {
            return AbnormalResult("cold_boot_player_phase_abnormal", worst)
        }
        return null
    }
}
