/*
 * Holds the show rules and the local skip test. evaluateShowDecision runs its checks in a fixed
 * order and returns at the first failure with a reason and optional details for reporting, so
 * earlier checks mask later ones. isLocalSkipped reads on-device features and decides whether a
 * popup that the rules already approved should be held back.
 */
package app.ui

import com.ss.android.ugc.aweme.lemon.profile.L8ContentSyncLocalSkipConfig
import com.ss.android.ugc.aweme.ml.api.SmartHARService
import com.ss.ugc.clientai.core.api.FeatureServiceManager

/**
 * 弹窗展示规则
 */
object Lemon8SyncPopupRules {

    /**
     * 判定是否展示
     */
    fun evaluateShowDecision(input: Lemon8SyncPopupInput): Lemon8SyncPopupOutput {
        // This is checked first, so a settings sync rejects even a popup that would otherwise
        // pass.
        if (input.settingsIsSyncing) {
            return rejectShow("in user changing", null)
        }
        val config = input.config
        if(config.showStyle == 7 && !input.hasPublishInSession) {
            // 仅在当前会话发布成功后展示
            return rejectShow(
                "need publish in current session",
                null
            )
        }
        if (!config.canShowPopup) {
            return rejectShow("can show popup false", null)
        }
        val showCount = input.localShowCount
        val lastShowTimeStamp = input.lastShowTimestamp
        val currentTimeStamp = input.currentTimestamp
        val maxTimestamp = maxOf(lastShowTimeStamp, input.configLastShowTimestamp)
        // Day values below 1 are raised to 1; for example, 0 becomes 1, which requires a gap of
        // more than 86,400,000 ms.
        val minDurationInHour = 1.takeIf { config.minConfigShowDurationDay < 1 }
            ?: config.minConfigShowDurationDay
        // The overall gap is measured from the later of the two stored show times. With last
        // 1,000, config 5,000, now 86,405,001 and one day, the check passes by 1 ms.
        val enableShowCheck = (currentTimeStamp - maxTimestamp) > (3600_000L * 24 * minDurationInHour)
        // Outside style 8 the per-show rules also apply: a minShowDurationDay of zero or less
        // always rejects, and so does reaching maxShowCount.
        val isShowTimesEnough = enableShowCheck && if (config.showStyle != 8) {
            config.minShowDurationDay > 0
                && showCount < config.maxShowCount
                && (currentTimeStamp - lastShowTimeStamp) > (3600_000L * 24 * config.minShowDurationDay)
        } else {
            // 仅关注弹板总体展示间隔，不关注单次展示的时间间隔
            true
        }
        if (!isShowTimesEnough) {
            return rejectShow(
                "show count is limit",
                mapOf(
                    "show_count" to showCount.toString(),
                    "max_show_count" to config.maxShowCount.toString(),
                    "last_show_time_stamp" to lastShowTimeStamp.toString(),
                    "current_time_stamp" to currentTimeStamp.toString(),
                    "min_show_duration_day" to config.minShowDurationDay.toString(),
                )
            )
        }
        // 检查是否已经经过授权
        if (input.consentStatus != ConsentStatus.APPROVE) {
            // 没有经过授权，检查uid是否匹配
            if (
                config.uid.isNotNullOrEmpty() &&
                config.uid == input.currentUid
            ) {
                // Consent that is null or not approved still shows when the config uid is
                // non-empty and equals the current uid.
                return Lemon8SyncPopupOutput(true)
            }
            return rejectShow(
                "uid not match",
                mapOf(
                    "setting_uid" to (config.uid ?: ""),
                    "current_uid" to input.currentUid,
                )
            )
        } else {
            // An APPROVE status always ends in rejection at this point.
            return rejectShow(
                "auth status not match",
                mapOf(
                    "auth_status" to (input.consentStatus?.code ?: -1).toString()
                )
            )
        }
    }

    /**
     * Returns true to hold the popup back. With enableSkipByBizPortrait set it uses the biz
     * feature map; otherwise it combines the HAR status check and the battery check.
     */
    fun isLocalSkipped(config: L8ContentSyncLocalSkipConfig): Boolean {
        if (config.enableSkipByBizPortrait == true) {
            // A missing producer or feature map means no skip.
            val feature = FeatureServiceManager.getFeatureServiceManager()
                .getProducer("ttm_lemon8", 2)
                ?.getMapFeature("lemon8_biz_reach_last_30", caller = "ttm_lemon8_lemon8_biz_reach_last_30")
                ?: return false
            val bizShowCountMin = config.bizShowCountMin   // 大于等于阈值时不跳过弹窗
            val bizClickCountMin = config.bizClickCountMin // 均小于阈值时跳过弹窗
            // Any show count at or above bizShowCountMin means no skip; feature values that are
            // not Float count as 0.
            if (bizShowCountMin != null) {
                val msgShowCount = feature["msg_show_cnt"] as? Float ?: 0f
                val cardShowCount = feature["card_show_cnt"] as? Float ?: 0f
                if (msgShowCount >= bizShowCountMin || cardShowCount >= bizShowCountMin) {
                    return false
                }
            }
            // The popup is skipped only when all three click counts are below the minimum. With a
            // minimum of 2, counts of 1, 0 and 1 skip, while any single count of 2 does not.
            if (bizClickCountMin != null) {
                val msgClickCount = feature["msg_click_cnt"] as? Float ?: 0f
                val cardClickCount = feature["card_click_cnt"] as? Float ?: 0f
                val anchorClickCount = feature["anchor_click_cnt"] as? Float ?: 0f
                return !(msgClickCount >= bizClickCountMin) &&
                    !(cardClickCount >= bizClickCountMin) &&
                    !(anchorClickCount >= bizClickCountMin)
            }
            // If neither threshold is set, or the show counts are below their minimum and no click
            // threshold is set, the popup is skipped.
            return true
        } else {
            val hasSkippedByHar = config.skipHarStatus?.contains(SmartHARService.getLastStatus()) == true
            val battery = FeatureServiceManager.getFeatureServiceManager()
                .getProducer("static")
                ?.getNumericFeature("battery_pct", caller = "lemon8_content_sync_popup_flash_feature")
                ?.toInt()
            // Low battery needs both a configured percent and a reading. A setting of 20 with a
            // reading of 15 is low, and with no reading the battery is never low.
            val isLowBattery = config.batteryPercent?.let { battery != null && battery <= it } ?: false
            // Any conditionType other than "and" or "or" never skips.
            return when(config.conditionType) {
                "and" -> isLowBattery && hasSkippedByHar
                "or" -> isLowBattery || hasSkippedByHar
                else -> false
            }
        }
    }
}
