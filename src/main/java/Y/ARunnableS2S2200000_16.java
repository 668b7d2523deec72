/*
 * Runs one of two deferred jobs. Job 0 builds an ad hybrid context for a pre-render task and
 * starts the loader's real load. Job 1 deletes a channel's cached files, logs the time taken,
 * drops the channel from a callback on success, and reports cleanup statistics. loader holds an
 * AdHybridAsyncSparkLoader for job 0 and a File for job 1. config holds a PreRenderTask for job 0
 * and a ChannelCacheCallback for job 1.
 */
package Y;

import X.AdHybridParams;
import X.AdSparkHybridFactory;
import X.AdSparkProvider;
import X.ChannelCacheCallback;
import X.ChannelCleanRecord;
import X.ChannelStatistics;
import X.ExceptionFilter;
import X.GeckoLogger;
import X.PreRenderTask;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ZstdDecompressor;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdHybridAsyncSparkLoader;

import java.io.File;

public class ARunnableS2S2200000_16 implements Runnable {

    /**
     * object becomes loader and object2 becomes config. Their types depend on the task type
     * described above.
     */
    public ARunnableS2S2200000_16(Object object, String str, String str2, Object object2, int i) {
        this.taskType = i;
        this.loader = object;
        this.channel = str;
        this.accessKey = str2;
        this.config = object2;
    }

    /**
     * Takes the context and scene from the loader. When the task has no params, bundle and
     * provider are passed as null instead of failing. The other optional arguments are left to
     * createContext$default.
     */
    public final void loadPreRender() {
        AdSparkHybridFactory adSparkHybridFactory = AdSparkHybridFactory.INSTANCE;
        AdHybridAsyncSparkLoader asyncLoader = (AdHybridAsyncSparkLoader) loader;
        Context context = asyncLoader.context;
        AdHybridParams params = ((PreRenderTask) config).params;
        Bundle bundle;
        AdSparkProvider provider;
        if (params != null) {
            bundle = params.bundle;
            provider = params.provider;
        } else {
            bundle = null;
            provider = null;
        }
        AdSparkHybridContext hybridContext = AdSparkHybridFactory.createContext$default(adSparkHybridFactory, context, channel, accessKey, bundle, provider, asyncLoader.scene, null,
                null, null, false, null, 1984);
        PreRenderTask task = (PreRenderTask) config;
        // The channel and scene are passed again, and the task's params are forwarded unchanged
        // even when null.
        asyncLoader.realLoad(channel, hybridContext, task.schema, asyncLoader.scene, task.params);
    }

    public final void clearChannelCache() {
        long currentTimeMillis = System.currentTimeMillis();
        // The delete result is kept as 1 or 0, because the statistics record takes it as an int.
        int deleted = ZstdDecompressor.deletePath(((File) loader).getAbsolutePath()) ? 1 : 0;
        // Wall-clock milliseconds. For example, a start at 1000 and an end at 1250 gives a cost of
        // 250.
        long cost = System.currentTimeMillis() - currentTimeMillis;
        GeckoLogger.log("gecko-debug-tag",
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("clean channel old resources finish, channel:").append(channel)
                .append("delete:").append(deleted != 0).append(" , cost:").append(cost)));
        // The channel is removed from the callback only when deletion succeeded and a callback was
        // supplied.
        if (deleted != 0) {
            ChannelCacheCallback channelCacheCallback = (ChannelCacheCallback) config;
            if (channelCacheCallback != null) {
                channelCacheCallback.removeChannel(channel);
            }
        }
        // The statistics record is reported on both success and failure, carrying the delete flag,
        // cost, access key and channel.
        ChannelStatistics.report(new ChannelCleanRecord(deleted, 0, 3, cost, accessKey, channel));
    }

    // Selects which run$N body runs.
    public final int taskType;
    /**
     * Holds an AdHybridAsyncSparkLoader for task 0 and the cache File to delete for task 1.
     */
    public Object loader;
    public String channel;
    public String accessKey;
    /**
     * Holds a PreRenderTask for task 0 and an optional ChannelCacheCallback, which may be null,
     * for task 1.
     */
    public Object config;

    public static final void run$0(ARunnableS2S2200000_16 runnable) {
        TraceLogger.begin("AdHybridAsyncSparkLoader@4832.onPreRender$1");
        try {
            runnable.loadPreRender();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("AdHybridAsyncSparkLoader@4832.onPreRender$1");
    }

    public static final void run$1(ARunnableS2S2200000_16 runnable) {
        TraceLogger.begin("GeckoSpecifiedVersionChannelManager@80d.clearCacheForAccessKey$1");
        try {
            runnable.clearChannelCache();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("GeckoSpecifiedVersionChannelManager@80d.clearCacheForAccessKey$1");
    }

    @Override
    public final void run() {
        // Any taskType other than 0 or 1 does nothing.
        switch (this.taskType) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
