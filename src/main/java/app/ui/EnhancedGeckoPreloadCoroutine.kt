/*
 * Asks the Gecko client for update checks on preload channels that are not yet present locally,
 * one request per channel, after passing delayMillis to DelayTestHelper2.launchNewAsyncThread;
 * RuntimeConfigState.configCounter is bumped once per run.
 */
package app.ui

import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.libra.FeedEcCardEnhancedPreloadConfig
import java.util.Collections

suspend fun enhancedGeckoPreloadCoroutine(
    delayMillis: Long,
    config: FeedEcCardEnhancedPreloadConfig.EnhancedPreloadConfig,
) {
    TraceLogger.begin("FeedEcCardInitManager@4a87.doEnhancedGeckoPreload\$1\$1")
    DelayTestHelper2.launchNewAsyncThread(delayMillis)
    val list = config.preloadList
    // A null list skips every request but still reaches the counter increment.
    if (list != null) {
        for (channel in list) {
            try {
                // Only channels that are not available locally yet get an update request.
                if (!channel.isNullOrBlank() && !ResLoadUtils.checkExist(GeckoAccessKey.get(), channel)) {
                    val optionCheckUpdateParams = OptionCheckUpdateParams()
                    val accessKey = GeckoAccessKey.get()
                    val geckoClient = GeckoClientCache.getGeckoClient(accessKey)
                    // When no client is cached for the access key, the channel is skipped without
                    // any error.
                    if (geckoClient != null) {
                        geckoClient.checkUpdate(null, Collections.singletonMap(accessKey, Collections.singletonList(CheckRequestBodyModel.TargetChannel(channel))), optionCheckUpdateParams)
                    }
                }
            } catch (e: Throwable) {
                // A throwable from one channel is dropped so that later channels still get
                // checked.
                continue
            }
        }
    }
    RuntimeConfigState.configCounter++
    TraceLogger.end("FeedEcCardInitManager@4a87.doEnhancedGeckoPreload\$1\$1")
}
