package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.MessageRequestSetting

object MessageRequestPriority {
    // 是否开启了优先级设置入口
    fun isPrioritySettingEnabled(): Boolean =
        FeatureFlags54.isClientAiEnabled() &&
            isOnDevicePrioritizationActive() &&
            getSetting().prioritySettingState

    // 端智能排序实验值是否大于 0
    fun isOnDevicePrioritizationEnabled(): Boolean {
        // Needs an experiment value above 0 and expired notice data. Any value that passes
        // isOnDevicePrioritizationActive also passes this check.
        return SettingsManager2
            .getPrimaryProvider()
            .getIntValue(
                31744,
                0,
                "im_message_request_on_device_prioritization",
                false
            ) > 0 && InboxSettings.isNoticeDataExpired()
    }

    // 端智能排序实验值是否等于 2
    fun isOnDevicePrioritizationActive(): Boolean {
        // Only an experiment value of exactly 2 counts as active. The notice-data condition also
        // applies.
        return SettingsManager2
            .getPrimaryProvider()
            .getIntValue(
                31744,
                0,
                "im_message_request_on_device_prioritization",
                false
            ) == 2 && InboxSettings.isNoticeDataExpired()
    }

    // 获取陌生人消息优先筛选设置
    fun getSetting(): MessageRequestSetting {
        // The cached value may be a stale local copy. When none exists, the locally stored flag is
        // used, defaulting to false.
        val setting = ContactServiceHolder.getApi().settingService().getCachedValue(SettingKey3.MESSAGE_REQUEST_SETTING,
            null,
            null,
            SettingKey3.MESSAGE_REQUEST_SETTING.allowUsingLocalStaleValue,
            true) as MessageRequestSetting?
        return setting
            ?: MessageRequestSetting(MessageRequestPushStore.getKeva().getBoolean("key_priority_option_state", false))
    }

    // 根据端智能状态返回筛选阈值
    fun getDisplayThreshold(): Double {
        // The client-AI flag alone picks which configured threshold is returned.
        return if (FeatureFlags54.isClientAiEnabled()) {
            MessageRequestPriorityConfigHolder.getPriorityConfig().displayThresholdForClientAI
        } else {
            MessageRequestPriorityConfigHolder.getPriorityConfig().displayThresholdForServer
        }
    }

    suspend fun fetchSetting(): MessageRequestSetting {
        return ContactServiceHolder.getApi().settingService().fetchItem(SettingKey3.MESSAGE_REQUEST_SETTING, null, null, false)
            as MessageRequestSetting?
            ?: MessageRequestSetting(MessageRequestPushStore.getKeva().getBoolean("key_priority_option_state", false))
    }

    suspend fun updatePrioritySwitch(
        isSelect: Boolean,
        onSuccess: (() -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        // A false result and a thrown exception both count as failure. Either callback may be
        // null.
        try {
            val success = ContactServiceHolder.getApi().settingService().saveItem(
                SettingKey3.MESSAGE_REQUEST_SETTING,
                MessageRequestSetting(isSelect)
            )
            if (success) {
                onSuccess?.invoke()
            } else {
                onFail?.invoke()
            }
        } catch (exception: Exception) {
            onFail?.invoke()
        }
    }
}
