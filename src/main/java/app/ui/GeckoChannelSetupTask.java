/*
 * Runnable that takes the audience-list Gecko channel from OnlineAudienceGeckoSetting and passes
 * it to the host resource service's dL0. It does so only when h11 returns false for that channel
 * and the channel is non-empty. Throwables that ExceptionFilter judges ignorable are swallowed.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.rank.OnlineAudienceGeckoSetting;
import com.bytedance.android.livesdkapi.host.IHostResource;

public final class GeckoChannelSetupTask implements Runnable {
    public static final GeckoChannelSetupTask INSTANCE = new GeckoChannelSetupTask();

    public GeckoChannelSetupTask() {
    }

    @Override
    public final void run() {
        TraceLogger.begin("OnlineAudienceRankWidget@5757.trySetGeckoChannel$1");
        try {
            IHostResource iHostResource = ServiceLocator26.get(IHostResource.class);
            OnlineAudienceGeckoSetting onlineAudienceGeckoSetting = OnlineAudienceGeckoSetting.INSTANCE;
            boolean h11 = iHostResource.h11(onlineAudienceGeckoSetting.getValue().audienceListGeckoChannel);
            String str2 = onlineAudienceGeckoSetting.getValue().audienceListGeckoChannel;
            if (!h11 && !TextUtils.isEmpty(str2)) {
                iHostResource.dL0(str2);
            }
        } catch (Throwable th) {
            // A non-ignorable throwable is rethrown, which also skips the TraceLogger.end call
            // below.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("OnlineAudienceRankWidget@5757.trySetGeckoChannel$1");
    }
}
