/*
 * Chooses which bitrate variant of a video to keep for caching. filterResolution maps a quality
 * code, or failing that a gear name, to a resolution height. filterBitRates uses that height,
 * network speed estimates and settings to narrow the URL model's bitrate list to one entry. It
 * writes the narrowed list back into the model and returns it, or returns an empty list when
 * nothing is chosen. For cold-cache and golden-cache scenes with filtering on, it predicts a
 * download size for a time window and picks by a quality base/delta algorithm or by a greedy scan.
 * Otherwise it may keep the first variant matching a fixed height. A single remaining variant is
 * then reported and recorded in maps capped at 10 entries.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.util.IFeedCacheLoaderService
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import java.util.ArrayList
import kotlin.math.min
import unnamed.HistoryVideoCache
import unnamed.VideoGroupHelper

object BitRateSelector {

    /**
     * 获取清晰度对应分辨率高度映射
     * @param qualityType Int
     * @param gearName String?
     * @return Int
     */
    @JvmStatic
    fun filterResolution(qualityType: Int, gearName: String?): Int {
        var howNeedResolution = 0
        // Ranges are half-open, so 4, 19, 29, 39 and 49 fall through to 0. For example, 15 gives
        // 720.
        howNeedResolution = when (qualityType) {
            in 2 until 4 -> 1080
            in 10 until 19 -> 720
            in 20 until 29 -> 540
            in 30 until 39 -> 480
            in 40 until 49 -> 360
            in 100000 until 1000000 -> {
                // Six-digit codes use their ten-thousands digit. For example, 234567 / 10000 = 23
                // and 23 % 10 = 3, which gives 540.
                when ((qualityType / 10000) % 10) {
                    2 -> 480
                    3 -> 540
                    4 -> 720
                    5 -> 1080
                    else -> 0
                }
            }
            else -> 0
        }

        if (howNeedResolution != 0) {
            return howNeedResolution
        } else {
            //说明 qualityType 没匹配上
            if (TextUtils.isEmpty(gearName)) {
                return howNeedResolution
            }
            // Runs only when the code did not match. Substrings are tried in the order 1080, 720,
            // 540, 480, 360, so a name containing both 720 and 1080 gives 1080. A null or empty
            // name gives 0.
            return when {
                gearName?.contains("1080") == true -> 1080
                gearName?.contains("720") == true -> 720
                gearName?.contains("540") == true -> 540
                gearName?.contains("480") == true -> 480
                gearName?.contains("360") == true -> 360
                else -> 0
            }
        }
    }

    /**
     * scene chooses which cache settings apply. useAlternateWindow switches to the alternate
     * download window, but only for non-golden scenes.
     */
    @JvmStatic
    fun filterBitRates(aweme: Aweme, videoUrl: SimVideoUrlModel?, scene: SelectScene, useAlternateWindow: Boolean): ArrayList<SimBitRate> {
        // A null model returns a new empty list and changes nothing.
        videoUrl ?: return ArrayList()

        // HDR variants are removed from the model's own list in place, before selection, so they
        // stay removed even when no variant is picked later.
        if (FilterHdr.enabled.value as Boolean) {
            videoUrl.bitRate?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val bitRate = iterator.next()
                    if (bitRate.isHdr) {
                        iterator.remove()
                    }
                }
            }
        }
        // Holds at most one chosen variant. It is the return value and, once something is picked,
        // the model's new bitrate list.
        val filteredList = arrayListOf<SimBitRate>()
        // Speed-based selection runs only for a cold-cache or golden-cache scene whose own filter
        // setting is on. Every other case goes to the fixed-height branch.
        if (((BitRateSettings.ColdCacheFilterEnabled.value as Boolean) && scene == SelectScene.COLD_CACHE)
            || ((BitRateSettings.GoldenCacheFilterEnabled.value as Boolean) && scene == SelectScene.GOLDEN_CACHE)) {

            // Selection is skipped when the list already has exactly one variant.
            if (!(videoUrl.bitRate?.size == 1)) {
                // The speed starts as the history group average, but only when history speeds
                // exist.
                var groupHistorySpeed = 0
                if (FeedCacheStore.getHistorySpeedKbps().isNotEmpty()) {
                    groupHistorySpeed = VideoGroupHelper.getAverageGroupValue()
                }

                // With net speed enabled, the live estimate replaces the history value when
                // history gave nothing or the scene is golden cache. A missing estimator gives 0.
                if (LazyInstanceHolder.getInstance().isNetSpeedEnabled()) {
                    //开关生效时
                    if (groupHistorySpeed  <= 0 || scene == SelectScene.GOLDEN_CACHE) {
                        //当前选择的场景是黄金帧时，不走历史群组的network，直接走当前的network
                        val speed = PlayerFactory.getInstance().getSpeedEstimator()?.getSpeedKbps() ?: 0
                        groupHistorySpeed = speed
                    }
                }
                //如果上述都不满足，就走默认网速
                if (groupHistorySpeed  <= 0) {
                    // Last fallback is the configured default speed.
                    groupHistorySpeed = (BitRateSettings.DefaultNetSpeed.value as Number).toInt()
                }
                //如果历史群组和当前网速比较
                if (BitRateSettings.PeakSpeedEnabled.value as Boolean) {
                    // Peak-speed mode discards the steps above. It takes the live estimate when
                    // net speed is enabled and more than 2 history loads are pending, else the
                    // group average, else the default. For example, live 0 with average 800 gives
                    // 800.
                    val networkSpeed = VideoGroupHelper.getAverageGroupValue()
                    var userCount = 0
                    //开关生效时
                    if (LazyInstanceHolder.getInstance().isNetSpeedEnabled()) {
                        userCount = if (HistoryVideoCache.pendingLoadCount > 2) {
                            val speed = PlayerFactory.getInstance().getSpeedEstimator()?.getSpeedKbps() ?: 0
                            speed
                        } else {
                            0
                        }
                    }
                    val defalueNetSpeed = (BitRateSettings.DefaultNetSpeed.value as Number).toInt()
                    groupHistorySpeed = when {
                        userCount > 0  -> userCount
                        networkSpeed > 0 -> networkSpeed
                        else -> defalueNetSpeed
                    }
                }

                if (ColdCacheConfigs.isColdCacheReportEnabled()) {
                    val sourceId = videoUrl.sourceId
                    if (sourceId != null) {
                        // Stores the speed per source id. Once the map holds more than 10 entries,
                        // its first key in iteration order is removed, so it stays at 10.
                        val map = BitRateCacheHolder.sourceIdLevels
                        map[sourceId] = groupHistorySpeed
                        // 超过 10 条时移除一条
                        if (map.size > 10) {
                            map.keys.firstOrNull()?.let { map.remove(it) }
                        }
                    }
                }
                // The golden scene uses its own window setting. Other scenes use the alternate or
                // the default window, each plus the extra window.
                val downloadTimeWindow_MS = if (scene == SelectScene.GOLDEN_CACHE) {//golden
                    (BitRateSettings.GoldenWindowMs.value as Number).toInt()
                } else {
                    if (useAlternateWindow) {
                        val windowMs = (BitRateSettings.AlternateWindowMs.value as Number).toInt()
                        val extraMs = (BitRateSettings.ExtraWindowMs.value as Number).toInt()
                        windowMs + extraMs
                    } else {
                        val windowMs = (BitRateSettings.WindowMsDefault.value as Number).toInt()
                        val extraMs = (BitRateSettings.ExtraWindowMs.value as Number).toInt()
                        windowMs + extraMs
                    }
                }
                // Multiplies seconds by speed. For example, a 3000 ms window at 2000 gives 3000 /
                // 1000 * 2000 = 6000, which is compared against each variant's predicted size
                // below.
                val predictedDownloadSize_KB = downloadTimeWindow_MS / 1000f * groupHistorySpeed
                // 调试信息：只拼接，不输出
                "filterResolution SelectScene:${scene}, aid:${videoUrl.sourceId} size:${videoUrl.bitRate?.size},  netSpeed_KBps: $groupHistorySpeed, downloadTimeWindow_MS: $downloadTimeWindow_MS, predictedDownloadSize_KB: $predictedDownloadSize_KB"
                // 算法1：q_base 策略
                if (scene == SelectScene.COLD_CACHE && (
                        (BitRateSettings.QDeltaRecFinishWeight.value as Number).toFloat() > 0 || (BitRateSettings.QDeltaNeedWeight.value as Number).toFloat() > 0)
                    ) {
                    // This algorithm runs only for cold cache with at least one positive delta
                    // weight. qmax is the last index, or 0 for an empty or null list.
                    var qmax = (videoUrl.bitRate?.size?.minus(1)) ?: 0
                    if (qmax < 0) qmax = 0 // 确保qmax不小于0
                    val qbase = if (scene == SelectScene.GOLDEN_CACHE) (BitRateSettings.GoldenQBase.value as Number).toInt() else (BitRateSettings.ColdQBase.value as Number).toInt()
                    // 找到第一个预测下载量能覆盖的可用档位
                    var highestValidQuality = -1
                    val rates = videoUrl.bitRate
                    if (rates != null) {
                        // Takes the first variant in list order that has URLs and whose size fits
                        // the prediction. For example, bitRate 1600000 and duration 10000 give
                        // 1600000 / 8000 * 10 = 2000, which fits a prediction of 2000 or more.
                        for ((index, bitRate) in rates.withIndex()) {
                            if (bitRate.urlList()?.isEmpty() == false) {
                                val sizeMbit: Float = (bitRate.bitRate.toFloat() / 8000f) * (videoUrl.duration / 1000f)
                                val videoHeight = filterResolution(bitRate.qualityType, bitRate.gearName)
                                if (predictedDownloadSize_KB >= sizeMbit) {
                                    highestValidQuality = index
                                    break
                                }
                            }
                        }
                    }

                    //若无可用则兜底到 q_base - 1（不超过 qmax）
                    var qBaseAdjusted = if (highestValidQuality == -1) {
                        // When nothing fits, falls back to qbase - 1, capped at qmax and floored
                        // at 0. For example, qbase 3 with qmax 5 gives 2, and qbase 0 gives -1,
                        // which becomes 0.
                        min(qmax, qbase - 1).takeIf { it >= 0 } ?: 0
                    } else {
                        highestValidQuality
                    }
                    // 算法2：q_delta 动态调整
                    var recFinish = 0f
                    try {
                        // A missing meta, a missing key or an unparsable value all leave recFinish
                        // at 0.
                        recFinish = CacheExecutor.getMetaValue(aweme.video?.meta, "rec_finish")?.let { CastFloatProtector.parseFloat(it) } ?: 0f
                    } catch (e: Exception) {
                        // 解析失败按 0 处理
                    }
                    //需要补充的缓存池数量
                    val needSupplePoolSize = if (scene == SelectScene.COLD_CACHE) {
                        // The service path gives 0 when no implementation is returned.
                        VideoGroupHelper.getNeedSupplePoolSize(FeedCacheStore.getPoolConfig())
                    } else {
                        pluggableSpi(
                            IFeedCacheLoaderService::class.java
                        )?.getNeedSupplePoolSize() ?: 0
                    }

                    // A small pool shortfall raises the index: 0 to 2 gives +2, 3 to 4 gives +1,
                    // and more gives 0.
                    val needSupple = when {
                        needSupplePoolSize <= 2 -> 2
                        needSupplePoolSize <= 4 -> 1
                        else -> 0
                    }
                    // A high recFinish lowers the index: above 0.2 gives -2 and above 0.1 gives
                    // -1.
                    val finish = when {
                        recFinish > 0.2f -> -2
                        recFinish > 0.1f -> -1
                        else -> 0
                    }
                    val qDelta =  finish * (BitRateSettings.QDeltaRecFinishWeight.value as Number).toFloat() + needSupple * (BitRateSettings.QDeltaNeedWeight.value as Number).toFloat()
                    // 调试信息：只拼接，不输出
                    "calculateQDelta aweme: ${aweme.aid}, recFinish: $recFinish, duration: ${aweme.video?.duration}, needSupplePoolSize: $needSupplePoolSize , delta: $qDelta"
                    // rint rounds half to even. For example, base 2 with finish -1 at weight 1 and
                    // needSupple 2 at weight 0.25 gives 2 - 1 + 0.5 = 1.5, which rounds to 2.
                    var actualQuality = Math.rint((qBaseAdjusted + qDelta).toDouble()).toFloat().toInt()

                    var hitH264 = false
                    // 算法3：策略修正
                    if (BitRateSettings.H264PreferEnabled.value as Boolean) {
                        // Finds the last variant that has URLs and codec type 2. A match at index
                        // 0 is not accepted, and a hit skips the later upgrade step.
                        var index = -1
                        videoUrl.bitRate?.forEachIndexed { i, rate ->
                            if (rate.urlList()?.isEmpty() == false && rate.codecType == 2) {
                                index = i
                            }
                        }
                        if (index > 0) {
                            actualQuality = index
                            hitH264 = true
                        }
                    }
                    // Clamps the index so getOrNull stays within the list. For example, -1 becomes
                    // 0 and qmax + 3 becomes qmax.
                    actualQuality = actualQuality.coerceIn(0, qmax) //限制在 0..qmax 之间


                    // 后处理：在 actualQuality 之后的档位中寻找分辨率更高的
                    var selected = videoUrl.bitRate?.getOrNull(actualQuality)
                    // Scans later indices for the first variant with URLs and a strictly greater
                    // mapped height, ignoring bitrate. For example, a 540 pick followed by 540 and
                    // then 720 moves to 720.
                    if (!hitH264 && (BitRateSettings.SameQualityUpgradeEnabled.value as Boolean) && selected != null) {
                        if (selected.urlList()?.isEmpty() == false){
                            val currentRes = filterResolution(selected.qualityType, selected.gearName)
                            val currentBitrate = selected.bitRate
                            val size = videoUrl.bitRate.size
                            for (i in actualQuality + 1 until size) {
                                val others = ListProtector.get(videoUrl.bitRate, i)
                                if (others.urlList()?.isEmpty() == false) {
                                    val res = filterResolution(others.qualityType, others.gearName)
                                    val otherBitrate = others.bitRate
                                    if (res > currentRes) {
                                        // 找到分辨率更高的档位，选择升级
                                        selected = others
                                        break
                                    }
                                }
                            }

                        }
                    }

                    // The model's list is replaced only when the final pick has URLs. Otherwise
                    // the model keeps its list and an empty list is returned.
                    if (selected != null && selected.urlList()?.isEmpty() == false) {
                        filteredList.add(selected)
                        videoUrl.bitRate = filteredList  // 仅返回所选档位
                    }

                    // 调试信息：只拼接，不输出
                    "filterResolution commonSelectUrlImpl qBaseAdjusted:$qBaseAdjusted, q:$actualQuality, list:${videoUrl.bitRate?.size}  ${videoUrl.bitRate?.joinToString { it -> "${it.qualityType}" }} "
                } else {
                    //这是默认选一个最优的
                    videoUrl.bitRate?.let {
                        // The greedy path walks variants with URLs in list order. The first one
                        // that either has codec type 2 (with the default preference on) or fits
                        // the prediction becomes the pick.
                        var currentRes = 0
                        var currentSelection: SimBitRate? = null
                        //如果网速能覆盖该码率，则选中这个
                        // 只缓存前 history 个
                        var cacheCount = 0
                        // historyCount sets the fallback: preCodecSelection ends as the
                        // historyCount-th variant with URLs, or the last one if fewer exist. For
                        // example, 2 with URLs at indices 0, 1 and 3 gives index 1.
                        val historyCount = if (scene == SelectScene.GOLDEN_CACHE) (BitRateSettings.GoldenQBase.value as Number).toInt() else (BitRateSettings.ColdQBase.value as Number).toInt()
                        var preCodecSelection: SimBitRate? = null
                        for (rate in it) {
                            if (rate.urlList()?.isEmpty() == false) {
                                val sizeMbit: Float = (rate.bitRate.toFloat() / 8000f) * (videoUrl.duration / 1000f)
                                val videoHeight = filterResolution(rate.qualityType, rate.gearName)
                                if (cacheCount < historyCount) {
                                    cacheCount++
                                    preCodecSelection = rate
                                }
                                if (currentSelection == null && (BitRateSettings.DefaultH264PreferEnabled.value as Boolean) && rate.codecType == 2) {
                                    currentRes = videoHeight
                                    currentSelection = rate
                                } else {
                                    if (currentSelection == null && predictedDownloadSize_KB >= sizeMbit) {
                                        currentRes = videoHeight
                                        currentSelection = rate
                                    }
                                }
                                //当码率契合，同时分辨率不同时，匹配最优
                                if (currentSelection != null && (BitRateSettings.SameQualityUpgradeEnabled.value as Boolean) && currentRes != 0 && currentRes < videoHeight) {
                                    // With upgrades on, a later variant with a greater height
                                    // replaces the pick even if its size does not fit. For
                                    // example, a 480 pick is replaced by a later 720. A pick whose
                                    // height maps to 0 never upgrades.
                                    currentRes = videoHeight
                                    currentSelection = rate
                                }
                            }
                        }
                        if (currentSelection != null) {
                            filteredList.add(currentSelection)
                            videoUrl.bitRate = filteredList  // 仅返回所选档位
                        } else {
                            // With no pick, falls back to the noted variant, but only when
                            // historyCount is positive.
                            if (historyCount > 0 && filteredList.isEmpty()) {
                                if (preCodecSelection != null) {
                                    filteredList.add(preCodecSelection)
                                    videoUrl.bitRate = filteredList
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // 返回与配置清晰度一致的第一个档位
            if ((FixedResolution.height.value as Number).toInt() > 0) {
                // Keeps the first variant with URLs whose mapped height equals the setting. With
                // no match, the model is unchanged and an empty list is returned.
                val rates = videoUrl.bitRate
                if (rates != null) {
                    for (bitRate in rates) {
                        if (bitRate.urlList()?.isEmpty() == false) {
                            val resolution = filterResolution(bitRate.qualityType, bitRate.gearName)
                            if (resolution == (FixedResolution.height.value as Number).toInt()) {
                                filteredList.add(bitRate)
                                videoUrl.bitRate = filteredList
                                break
                            }
                        }
                    }
                }
            }
        }

        // Applies after either branch. When a cold-cache call leaves exactly one variant with a
        // positive bitrate, that bitrate is reported on the cache executor. This includes a model
        // that already had one variant.
        if (scene == SelectScene.COLD_CACHE) {
            // 只剩 1 个档位时，异步记录该码率
            if (videoUrl.bitRate?.size == 1) {
                val onlyBitRate = videoUrl.bitRate?.let { ListProtector.get(it, 0) }?.bitRate ?: 0
                if (onlyBitRate > 0) {
                    CacheExecutor.execute {
                        val playStrategyNotifyManager = PlayStrategyNotifyManager(aweme, onlyBitRate, 3)
                        IQosService.INSTANCE.setPlayStrategyRate(playStrategyNotifyManager)
                    }
                }
            }
        }

        // Regardless of scene, the same single bitrate is stored per item id, and the map is
        // trimmed to 10 like the source-id map.
        if (ColdCacheConfigs.isColdCacheReportEnabled()) {
            if (videoUrl.bitRate?.size == 1) {
                val onlyBitRate = videoUrl.bitRate?.let { ListProtector.get(it, 0) }?.bitRate ?: 0
                if (onlyBitRate > 0) {
                    val map = BitRateCacheHolder.aidLevels
                    map[aweme.aid] = onlyBitRate
                    // 超过 10 条时移除一条
                    if (map.size > 10) {
                        map.keys.firstOrNull()?.let { map.remove(it) }
                    }
                }
            }
        }

        // Empty unless a variant was chosen. HDR removal has already changed the model in either
        // case.
        return filteredList
    }
}
