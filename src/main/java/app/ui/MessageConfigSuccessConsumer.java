/*
 * Success handler for the message config request: it clears the loading flag, stores the
 * response's config in MessageNotifyManager, caches that config as JSON and then reports it.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.uikit.uisetting.MessageNotifyConfig;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

public final class MessageConfigSuccessConsumer<T> implements Consumer2 {
    public static final MessageConfigSuccessConsumer INSTANCE = new MessageConfigSuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveMessageConfigManager@9df2.init$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        MessageNotifyManager.isLoading = false;
        MessageNotifyManager.config = (MessageNotifyConfig) baseResponse.data;
        SettingKey<String> settingKey = RedDotConfig.NOTIFY_CONFIG_CACHE;
        Object obj2 = baseResponse.data;
        // The config is serialized with the shared Gson instance into NOTIFY_CONFIG_CACHE before
        // onConfigResult runs, so the cache is already written when the result is reported.
        settingKey.setValue(GsonProtectorUtils.toJson(OutreachGsonHolder.gson, obj2));
        MessageNotifyManager.onConfigResult((MessageNotifyConfig) baseResponse.data, null, 2);
        TraceLogger.end("LiveMessageConfigManager@9df2.init$1");
    }
}
