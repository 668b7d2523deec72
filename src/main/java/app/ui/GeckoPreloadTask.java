/*
 * Runnable that asks a geckox multi-channel client to update the target channels for one creative,
 * then reports the update priority. run wraps doPreload in a trace section and swallows only the
 * throwables that ExceptionFilter accepts. doPreload builds OptionCheckUpdateParams with priority
 * 3, skips the gecko thread pool and tags the update as commerce_ad_format. When
 * GeckoPreloadConfig is enabled, it applies the configured throttle interval. GeckoUpdateCallback
 * gets the same params object, so its result report uses the same priority key.
 */
package app.ui;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.List;
import java.util.Map;

/**
 * Preload runnable for gecko channel updates.
 */
public final class GeckoPreloadTask implements Runnable {
    public final String channel;
    public final Map<String, List<CheckRequestBodyModel.TargetChannel>> targetChannels;
    public final AdHybridDataModel creativeInfo;
    public final Map<String, String> extraParams;
    public final GeckoUpdateListener3 listener;

    public GeckoPreloadTask(
            final PreloadUpdateListener listener,
            final AdHybridDataModel creativeInfo,
            final String channel,
            final Map<String, List<CheckRequestBodyModel.TargetChannel>> targetChannels,
            final Map<String, String> extraParams
    ) {
        this.listener = listener;
        this.channel = channel;
        this.targetChannels = targetChannels;
        this.creativeInfo = creativeInfo;
        this.extraParams = extraParams;
    }

    public final void doPreload() {
        OptionCheckUpdateParams params = new OptionCheckUpdateParams();
        params.setChannelUpdatePriority(Integer.valueOf(3));
        params.skipGeckoThreadPool(true);
        params.setFrom("commerce_ad_format");
        params.setListener(this.listener);

        // With preload config disabled, no throttle is set, but the update below still runs.
        if (!GeckoPreloadConfig.getConfig().enable) {
            DebugLogger.log("AdHybridGeckoPreloadExt");
        } else {
            StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append("getThrottleInterval(),interval = ")
                    .append(GeckoPreloadConfig.getConfig().throttleInterval)
                    .append(' '));
            DebugLogger.log("AdHybridGeckoPreloadExt");
            long throttleInterval = GeckoPreloadConfig.getConfig().throttleInterval;
            // Only a positive interval is applied; zero or a negative value leaves the params' own
            // setting in place.
            if (throttleInterval > 0) {
                StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                        .append("gecko_preload_status, params.throttleInterval = ")
                        .append(throttleInterval));
                DebugLogger.log("AdHybridGeckoPreloadExt");
                params.setThrottleInterval(throttleInterval);
            }
        }

        DebugLogger.log("AdHybridGeckoPreloadExt");

        GeckoMultiClient client = ChannelParser.createClient(this.channel, new GeckoUpdateCallback(params, this.creativeInfo, this.extraParams));
        // If createClient returns null for the channel, no update runs, but the priority is still
        // reported below.
        if (client != null) {
            client.update(null, this.targetChannels, params);
        }

        // The priority is read back from params instead of being reused as 3, so the report
        // reflects whatever value params holds after the update call.
        Integer channelUpdatePriority = params.getChannelUpdatePriority();
        GeckoPriorityReporter.reportPreload(GeckoPriorityReporter.toPriorityKey(channelUpdatePriority), this.creativeInfo, this.extraParams);

        DebugLogger.log(LogHolder14.getLogTag(), "gecko preload new");
    }

    @Override
    public final void run() {
        TraceLogger.begin("AdHybridGeckoPreloadUtil@80db.preloadInteraction$1");
        try {
            this.doPreload();
        } catch (Throwable th) {
            // Throwables the filter rejects are rethrown and skip TraceLogger.end; swallowed ones
            // still reach it.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("AdHybridGeckoPreloadUtil@80db.preloadInteraction$1");
    }
}
