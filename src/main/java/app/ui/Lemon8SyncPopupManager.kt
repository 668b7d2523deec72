/*
 * Decides whether the content sync popup may show for the signed-in account, and reports popup
 * events. checkAndShow refreshes currentUid first and snapshots stored counts, timestamps,
 * settings, consent and publish state into a Lemon8SyncPopupInput. It lets Lemon8SyncPopupRules
 * decide, then applies a local skip check. The state in this singleton is shared by all callers,
 * and reportPopupAction pairs a show call with a later click to time how long the popup stayed up.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.lemon.Lemon8ProfileContentSyncConfig
import com.ss.android.ugc.aweme.lemon.profile.L8ContentSyncLocalSkipConfig

/**
 * Lemon8Profile上传内容配置弹窗管理
 */
object Lemon8SyncPopupManager {

    /**
     * Only checkConfigCache changes this; both syncKeva and the rules' uid match read it.
     */
    private var currentUid = ""

    var hasPublishSuccess = false

    private val inputsByUid = mutableMapOf<String, Pair<Lemon8SyncPopupInput, Lemon8SyncPopupOutput>>()

    /**
     * This is a getter, so each access opens the repo for the current uid, and switching accounts
     * switches the stored counts.
     */
    private val syncKeva: Keva
        get() = Keva.getRepo("lemon8_profile_content_sync$currentUid")

    /**
     * When false, the rules reject with "in user changing" before any other check.
     */
    var settingsSynced = true

    private val syncPopupTagFirst by lazy {
        LazyFactory.createLazyValue { "lemon8_content_sync_popup_tag_first" }
    }

    private val syncPopupTagSecond by lazy {
        LazyFactory.createLazyValue { "lemon8_content_sync_popup_tag_second" }
    }

    init {
        SettingsManager.getInstance().registerSettingsWatcher(Lemon8SettingsListener)
    }

    private fun checkConfigCache() {
        val showAccountUid = ((ServiceLocator.getService() as AccountUserServiceImpl).getCurUserId() ?: "")
        if (showAccountUid != currentUid) {
            currentUid = showAccountUid
        }
    }

    /**
     * 判断是否需要展示
     */
    fun checkAndShow(forceReadLocalInfo: Boolean): Boolean {
        // Must run before the syncKeva reads below, because they pick their repo by currentUid.
        checkConfigCache()
        val syncConfig = Lemon8ProfileDefaultConfig.getDefaultConfig()
        if(syncConfig.showStyle == 1) {
            return false
        }

        // A forced check skips the PopupManager test, so it can proceed while another popup is
        // visible.
        val needShow = if (forceReadLocalInfo) {
            true
        } else {
            // 非强制检测时，仅样式7且当前没有其他弹窗时继续
            syncConfig.showStyle == 7 && !PopupManager.hasShowingPopup()
        }
        if (!needShow) {
            return false
        }
        // Building the input can already write, because syncShowCount may raise the stored show
        // count. Unset timestamps read as 0.
        val input = Lemon8SyncPopupInput(
            config = syncConfig,
            currentUid = currentUid,
            localShowCount = syncShowCount(syncConfig),
            lastShowTimestamp = syncKeva.getLong("last_show_timestamp_v2", 0),
            configLastShowTimestamp = syncKeva.getLong("config_dialog_last_show_timestamp_v2", 0),
            currentTimestamp = System.currentTimeMillis(),
            settingsIsSyncing = settingsSynced.not(),
            consentStatus = pluggableSpi(IPNSConsentSDKConfigService::class.java)?.let {
                // Without the consent service or its config, the status stays null, which the
                // rules treat like any unapproved status.
                if (it.getConfig() != null) {
                    ConsentStatusProvider.getConsentStatus(ConsentType.DATA_POST_SYNC_TO_LEMON8.key, null)
                } else {
                    null
                }
            },
            hasPublishInSession = hasPublishSuccess,
        )
        val output = Lemon8SyncPopupRules.evaluateShowDecision(input)

        // Keeps the latest input and result for each config uid; a config without a uid is not
        // recorded.
        syncConfig.uid.takeIf { it.isNotNullOrEmpty() }?.let {
            inputsByUid[it] = input to output
        }

        if (output.canShow) {
            val skipConfig = SettingsManager.getInstance().getValueSafely(
                "lemon8_silence_sync_tt_article_auth_popup_local_skip",
                L8ContentSyncLocalSkipConfig::class.java,
                ContentSyncSkipConfigHolder.defaultConfig,
            ) ?: ContentSyncSkipConfigHolder.defaultConfig
            var skipOutput = syncKeva.getInt("local_skip_show_count_v2", 0).let {
                if (skipConfig?.enable == true) {
                    // With a limit of 3 and a stored count of 3, the counter resets to 0 and the
                    // popup shows without consulting isLocalSkipped.
                    if (it >= (skipConfig.skipCountLimit ?: 0)) {
                        // 达到上限后重置本地跳过次数
                        LocalSkipOutput(0, null, false)
                    } else if (runCatching { Lemon8SyncPopupRules.isLocalSkipped(skipConfig) }.getOrNull() == true) {
                        // A skip raises the counter, for example from 1 to 2. An exception in
                        // isLocalSkipped is caught and counts as not skipped.
                        LocalSkipOutput(
                            it + 1,
                            if (skipConfig.enableSkipByBizPortrait == true) {
                                "local skipped by biz portrait"
                            } else {
                                "local skipped"
                            },
                            true
                        )
                    } else {
                        LocalSkipOutput(null, null, false)
                    }
                } else {
                    LocalSkipOutput(null, null, false)
                }
            }
            // A null count leaves the stored counter untouched.
            skipOutput.count?.let {
                syncKeva.storeInt("local_skip_show_count_v2", it)
            }
            // False here means the popup was skipped; true lets the caller show it.
            if (skipOutput.shouldSkip) {
                reportLimitShow(syncConfig, skipOutput.reason ?: "")
                return false
            } else {
                return true
            }
        }
        else {
            // A rejection is reported only when it has a reason and canShowPopup is true, so the
            // "can show popup false" rejection is never reported.
            if (output.reason.isNotNullOrEmpty() && syncConfig.canShowPopup) {
                reportLimitShow(syncConfig, output.reason, output.details)
            }
            return false
        }
    }

    /**
     * A value of -1 means no show is waiting for its click.
     */
    private var lastShowStartMillis = -1L

    /**
     * 同步点击或曝光
     */
    fun reportPopupAction(contentConfig: Lemon8ProfileContentSyncConfig?, action: String, clickType: String) {
        val config = contentConfig ?: Lemon8ProfileDefaultConfig.getDefaultConfig()
        val builder = EventParamsBuilder()
        builder.appendParam("current_page", "personal_homepage")
        builder.appendParam("business_type", "lemon8")
        builder.appendParam("action_type", action)
        // This call may update the stored count as a side effect. This method does not refresh
        // currentUid, so it uses the uid set by the last checkAndShow.
        builder.appendInt(syncShowCount(config), "show_times")
        builder.appendInt(config.popupIsFallbackStyle.let { if (it) 1 else 0 }, "is_fallback")
        builder.appendParam(
            "show_type",
            when(config.showStyle) {
                6 -> "relationship"
                7 -> "content"
                8 -> "reward"
                else -> null
            }
        )
        if (action == "click") {
            builder.appendString("click_type", clickType)
        }
        EventReporter.onEvent("tt_phototext_standalone_sync_post", builder.params)
        // A show at 10,000 ms followed by a confirm at 13,500 ms reports duration_ms 3,500 with
        // dismiss_reason 1. Other click types leave the timer running, and the reset to -1 keeps a
        // second click from being timed.
        if (action == "show") {
            lastShowStartMillis = System.currentTimeMillis()
        } else if (action == "click" && lastShowStartMillis > 0) {
            val dismissReason = when(clickType) {
                "confirm" -> 1
                "cancel" -> 0
                else -> null
            }
            if (dismissReason != null) {
                val durationMillis = System.currentTimeMillis() - lastShowStartMillis
                val durationBuilder = EventParamsBuilder()
                durationBuilder.appendInt(dismissReason, "dismiss_reason")
                durationBuilder.appendLong(durationMillis, "duration_ms")
                EventReporter.onEvent("rd_tt_phototext_standalone_sync_post_pupup_duration", durationBuilder.params)
                lastShowStartMillis = -1L
            }
        }
    }

    /**
     * 展示次数增加
     */
    private fun syncShowCount(config: Lemon8ProfileContentSyncConfig): Int {
        // Never lowers the count: with local 2, server 4 and config 3 it stores and returns 4,
        // while a local count of 5 stays 5.
        val localShowCount = syncKeva.getInt("local_popup_show_count_v2", 0)
        val serverAndPoplayerShowCount = syncKeva.getInt("server_api_show_count_v2", 0)

        val newValue = maxOf(serverAndPoplayerShowCount, config.curShowedCount)
        if (localShowCount < newValue) {
            val builder = EventParamsBuilder()
            builder.appendInt(1, "reason")
            builder.appendInt(localShowCount, "origin_count")
            builder.appendInt(config.curShowedCount, "update_count")
            EventReporter.onEvent("rd_tt_phototext_standalone_sync_post_update_show_count", builder.params)
            syncKeva.storeInt("local_popup_show_count_v2", newValue)
            return newValue
        }
        return localShowCount
    }

    /**
     * 限制展示
     */
    fun reportLimitShow(config: Lemon8ProfileContentSyncConfig, reason: String?, details: Map<String, String>? = null) {
        val builder = EventParamsBuilder()
        builder.appendParam("reason", reason)
        builder.appendBoolean(hasPublishSuccess, "has_publish_success")
        builder.appendInt(config.showStyle, "show_style")
        builder.appendInt(config.minConfigShowDurationDay, "min_config_show_duration_day")
        builder.appendBoolean(config.popupIsFallbackStyle, "is_fallback")
        // Detail entries, such as the counts from a show-count rejection, are added after the
        // fixed fields as string params.
        details?.forEach { entry ->
            builder.appendString(entry.key, entry.value)
        }
        EventReporter.onEvent("rd_tt_phototext_standalone_sync_post_limit_show", builder.params)
    }

    /**
     * error_code and current_show_count are sent only when they are given.
     */
    fun reportRequestShow(step: String, errorCode: Int? = null, currentShowCount: Int? = null) {
        val builder = EventParamsBuilder()
        builder.appendParam("step", step)
        errorCode?.let { builder.appendInt(it, "error_code") }
        currentShowCount?.let { builder.appendInt(it, "current_show_count") }
        EventReporter.onEvent("rd_tt_phototext_standalone_sync_post_request_show", builder.params)
    }
}
