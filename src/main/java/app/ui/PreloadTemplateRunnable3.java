/*
 * Runnable that preloads the templates of one channel. It first registers the channel info in the
 * shared MynaPreloadUtil.CACHE registry. Each template whose url is already in the registry's
 * package cache is reported as finished at once. Each other template becomes a
 * PreloadTemplateRunnable2 on the preload executor, carrying this runnable's listener,
 * force-update flag and callback. The run method wraps the work in trace markers and rethrows
 * errors unless ExceptionFilter suppresses them.
 */
package app.ui;

import com.tiktok.myna.preload.MynaGeckoChannelPreloadInfo;
import com.tiktok.myna.preload.MynaTemplatePreloadInfo;

import java.util.List;

public final class PreloadTemplateRunnable3 implements Runnable {
    public final MynaGeckoChannelPreloadInfo channelInfo;
    public final String channelName;
    public final PreloadCallback20 callback;
    public final ResourceLoader listener;
    public final boolean forceUpdate;

    public PreloadTemplateRunnable3(MynaGeckoChannelPreloadInfo channelInfo, String channelName, PreloadCallback20 callback, ResourceLoader listener, boolean forceUpdate) {
        this.channelInfo = channelInfo;
        this.channelName = channelName;
        this.callback = callback;
        this.listener = listener;
        this.forceUpdate = forceUpdate;
    }

    public final void preloadTemplates() {
        List<MynaTemplatePreloadInfo> preloadList = this.channelInfo.preloadList;
        // A null or empty preload list does nothing: the channel is not registered and no callback
        // fires.
        if (preloadList != null && !preloadList.isEmpty()) {
            ResourceRegistry registry = MynaPreloadUtil.CACHE;
            // The channel info is stored under the channel name before any template is scheduled.
            registry.channelInfoMap.put(this.channelName, this.channelInfo);

            for (MynaTemplatePreloadInfo templateInfo : this.channelInfo.preloadList) {
                String key = templateInfo.url;
                // Templates with no url are skipped without a callback, since the url serves as
                // the cache key.
                if (key != null) {
                    ResourceRegistry cache = MynaPreloadUtil.CACHE;
                    // Templates already held in memory are reported right away instead of loaded again.
                    if (cache.packageCache.get(key) != null) {
                        PreloadCallback20 templateCallback = this.callback;
                        if (templateCallback != null) {
                            // Code 0 with source memory marks a cache hit, with a null error.
                            templateCallback.onFinish(0, templateInfo.name, templateInfo.url, "memory", null);
                        }
                        continue;
                    }

                    // Each uncached template becomes its own task on the preload executor; results
                    // arrive through the callback, not through this method.
                    PreloadTemplateRunnable2 optPreloadRunnable = new PreloadTemplateRunnable2(templateInfo, key, this.channelName, this.listener, this.forceUpdate, this.callback);
                    MynaPreloadUtil.PRELOAD_EXECUTOR.execute(optPreloadRunnable);
                }
            }

            return;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("MynaPreloadUtil@d8bb.doPreloadTemplate$optPreloadRunnable$1");

        try {
            this.preloadTemplates();
        } catch (Throwable error) {
            if (!ExceptionFilter.shouldSuppress(error)) {
                // A rethrown error skips TraceLogger.end.
                throw error;
            }
        }

        TraceLogger.end("MynaPreloadUtil@d8bb.doPreloadTemplate$optPreloadRunnable$1");
    }
}
